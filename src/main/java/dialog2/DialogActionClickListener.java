/*
 * Click listener used by SuccessDialog: on each click it runs the stored action and then dismisses
 * the stored dialog.
 */
package dialog2;

import android.view.View;

import kotlin.jvm.functions.Function0;

// Click listener that runs an action, then dismisses the dialog.
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Set to 0 for the back-to-home button and 1 for the view button by SuccessDialog; onClick
     * does not read it.
     */
    public final int variant;
    public final Function0 action;
    public final SuccessDialog dialog;

    public DialogActionClickListener(Function0 action, SuccessDialog dialog, int variant) {
        this.variant = variant;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        SuccessDialog dialog = this.dialog;
        // The action runs before dismiss, so if it throws, the dialog stays open.
        action.invoke();
        dialog.dismiss();
    }
}
