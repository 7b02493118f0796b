/*
 * Holds the chat options sheet's root and two option-card bindings, one for customer service and
 * one for a free consultation. Each card exposes its own icon, texts and button through its
 * fields.
 */
package common.app.emergency.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of chat_bottom_sheet: the two option cards under a divider.
 */
public final class ChatBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OptionCardBinding layoutCustomerService;

    @NonNull
    public final OptionCardBinding layoutFreeConsultation;

    /**
     * divider3 is taken but not stored, so the divider cannot be reached through this binding. The
     * two cards share one type, so swapping them would still compile.
     */
    public ChatBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider3,
            @NonNull OptionCardBinding layoutCustomerService, @NonNull OptionCardBinding layoutFreeConsultation) {
        this.rootView = rootView;
        this.layoutCustomerService = layoutCustomerService;
        this.layoutFreeConsultation = layoutFreeConsultation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
