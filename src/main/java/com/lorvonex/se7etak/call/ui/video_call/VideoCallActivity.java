/*
 * Hosts a video call screen. start puts a VideoChatModel into the Intent, and createViewModel
 * obtains a VideoCallViewModel tied to this activity. setupScreen hands the model from the Intent
 * to that view model while keeping the display awake, and createBinding inflates the layout and
 * wraps its fragment container.
 */
package com.lorvonex.se7etak.call.ui.video_call;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import databinding.ActivityVideoCallBinding;

import com.lorvonex.core.model.VideoChatModel;
import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

import video.call.VideoCallBaseActivity;

public final class VideoCallActivity extends VideoCallBaseActivity {

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_video_call, null, false);
        int viewId = R.id.fcv_video_call;
        // If the container with this ID is absent from the layout, an exception naming the
        // resource is thrown instead of returning a binding.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, viewId);
        if (fragmentContainerView != null) {
            return new ActivityVideoCallBinding((ConstraintLayout) inflate, fragmentContainerView);
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupScreen() {
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        VideoChatModel videoChatModel = (VideoChatModel) getIntent().getParcelableExtra("current_appointment");
        // Without the extra, videoChat keeps whatever value the view model already holds rather
        // than being set to null.
        if (videoChatModel != null) {
            ((VideoCallViewModel) getViewModel()).videoChat = videoChatModel;
        }
    }

    public final static void start(Context context, VideoChatModel videoChatModel) {
        // A null model throws NullPointerException here, before any Intent is built; the model is
        // stored under the same key that setupScreen reads.
        Intrinsics.checkNotNullParameter(videoChatModel, "item");
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("current_appointment", videoChatModel);
        context.startActivity(intent);
    }

    @Override
    public void createViewModel() {
        setViewModel(new ViewModelProvider(this).get(VideoCallViewModel.class));
    }
}
