/*
 * Opens a full-screen chat for one appointment. start packs the appointment and a history flag
 * into the launching Intent, and createViewModel obtains a ChatViewModel scoped to this activity.
 * setupScreen copies both extras into that view model and keeps the display awake, while
 * createBinding builds the layout whose fragment container hosts the chat.
 */
package com.lorvonex.se7etak.call.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.ui.InjectableBaseActivity;

import databinding.ActivityLimitlessChatBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.call.model.AppointmentModel;

public final class LimitlessChatActivity extends InjectableBaseActivity {

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_limitless_chat, null, false);
        int viewId = R.id.fcv_chat;
        // Looks up the fragment container by ID; if the layout lacks it, no binding can be built
        // and an exception naming the missing resource is thrown.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, viewId);
        if (fragmentContainerView != null) {
            return new ActivityLimitlessChatBinding((ConstraintLayout) inflate, fragmentContainerView);
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Casts getViewModel() to ChatViewModel, so it needs createViewModel to have run first. The
     * extra keys must match those written in start, and a missing is_history reads as false.
     */
    @Override
    public void setupScreen() {
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((ChatViewModel) getViewModel()).appointment = (AppointmentModel) getIntent().getParcelableExtra("current_appointment");
        ((ChatViewModel) getViewModel()).isHistory = getIntent().getBooleanExtra("is_history", false);
    }

    public final static void start(Context context, AppointmentModel appointmentModel, boolean isHistory) {
        Intent intent = new Intent(context, LimitlessChatActivity.class);
        intent.putExtra("current_appointment", appointmentModel);
        intent.putExtra("is_history", isHistory);
        context.startActivity(intent);
    }

    @Override
    public void createViewModel() {
        setViewModel(new ViewModelProvider(this).get(ChatViewModel.class));
    }
}
