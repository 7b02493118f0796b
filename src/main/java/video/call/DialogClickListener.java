/*
 * One click-listener class with two roles, chosen by the kind given at construction: kind 0 opens
 * an EndCallDialog, and any other kind confirms it by running the dialog's callback and then
 * dismissing it.
 */
package video.call;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.EndCallDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EndCallDialog dialog;

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the end-call dialog; any other kind confirms it and closes it
        switch (this.kind) {
            case 0:
                // Throws if the listener was built with a null dialog.
                Intrinsics.checkNotNullParameter(this.dialog, "$endCallDialog");
                this.dialog.show();
                return;
            default:
                EndCallDialog endCallDialog = this.dialog;
                Intrinsics.checkNotNullParameter(endCallDialog, "this$0");
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                endCallDialog.callback.invoke();
                endCallDialog.dismiss();
                return;
        }
    }

    public DialogClickListener(EndCallDialog endCallDialog, int kind) {
        this.kind = kind;
        this.dialog = endCallDialog;
    }
}
