/*
 * Handles the cancel tap on the CVV dialog. When the shared CvvDialog.dialog is showing, it
 * toggles the soft keyboard, hides it against the okay button's window and dismisses the dialog.
 */
package cvv

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import cvv.CvvDialog.CvvDialogListener
import resources.R

class CancelClickListener(
    val activity: Activity,
    val listener: CvvDialogListener
) : View.OnClickListener {
    override fun onClick(v: View) {

        val dialog = CvvDialog.dialog

        if (dialog != null && dialog.isShowing) {
            val imm =
                activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            val tvOkay = dialog.findViewById<TextView>(R.id.tvOkay)!!
            val inputMethodManager = activity.getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(tvOkay.windowToken, 0)
            dialog.dismiss()
        }
        // Runs even when no dialog was showing, so the listener hears of every cancel tap.
        listener.cancelClicked()
    }
}
