package common.app.emergency.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_live_chat: only its root, which the chat window is added over.
 */
public final class ActivityLiveChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityLiveChatBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
