/*
 * Hosts the chat screen in a single fragment container and passes an appointment and a history
 * flag to ChatViewModel. Callers open it through Companion.start, which packs both values as
 * intent extras. initIntentData later reads them back into the view model that initViewModel set
 * up.
 */
package com.lorvonex.call.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvonex.call.databinding.ActivityChatBinding;
import com.lorvonex.call.model.AppointmentModel;
import com.lorvonex.call.ui.base.BaseCallActivity;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatActivity extends BaseCallActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * These extra keys must match the ones read in initIntentData; the boolean becomes the
         * view model's isHistory flag.
         */
        public final void start(Context context, AppointmentModel appointmentModel, boolean z) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("current_appointment", appointmentModel);
            intent.putExtra("is_history", z);
            context.startActivity(intent);
        }
    }

    @Override
    public ActivityChatBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        FragmentContainerView fcvChat = (FragmentContainerView) view.findViewById(R.id.fcv_chat);
        // The container is the only required child view; if the layout lacks it, binding fails
        // with its resource name.
        if (fcvChat == null) {
            String resourceName = view.getResources().getResourceName(R.id.fcv_chat);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityChatBinding((ConstraintLayout) view, fcvChat);
    }

    @Override
    public void initIntentData() {
        // Keep the screen on while chatting
        getWindow().addFlags(128);
        ChatViewModel chatViewModel = (ChatViewModel) getViewModel();
        Parcelable parcelableExtra = getIntent().getParcelableExtra("current_appointment");
        // Throws if the activity was started without the appointment extra, so any launch path
        // other than start must add that key.
        Intrinsics.checkNotNull(parcelableExtra);
        chatViewModel.appointment = (AppointmentModel) parcelableExtra;
        ((ChatViewModel) getViewModel()).isHistory = getIntent().getBooleanExtra("is_history", false);
    }

    @Override
    public void initViewModel() {
        // Scoped to this activity; it must be set before initIntentData, which casts it and writes
        // into it.
        ViewModel view = new ViewModelProvider(this).get(ChatViewModel.class);
        setViewModel((BaseViewModel) view);
    }
}
