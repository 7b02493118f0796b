/*
 * Handles clicks on ConfirmationMessageBottomSheet buttons, choosing the action by index and
 * casting owner to that sheet on each click.
 */
package com.lorvonex.service.ui.labs;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    // 0: the view-in-booking button, 1: the cancel button
    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // Index 0 runs confirmAction first and only then dismisses the sheet.
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((ConfirmationMessageBottomSheet) this.owner).dismiss();
                return;
            }
            // Any index other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
        ((ConfirmationMessageBottomSheet) this.owner).confirmAction.invoke();
        ((ConfirmationMessageBottomSheet) this.owner).dismiss();
    }

    public DialogButtonClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
