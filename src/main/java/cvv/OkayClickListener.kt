/*
 * Checks the CVV dialog's input when the okay button is tapped. An empty CVV, a CVV shorter than
 * three characters, or a missing name when no usable name was passed in each shows a toast and
 * leaves the dialog open. Otherwise it gives the CVV and the typed name to the listener, then
 * hides the keyboard and dismisses the shared dialog.
 */
package cvv

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import cvv.CvvDialog.CvvDialogListener
import listeners.EditTexts
import resources.R

class OkayClickListener(
    val cvvField: EditText,
    val cardHolderNameField: EditText,
    val activity: Activity,
    val cardHolderName: String?,
    val listener: CvvDialogListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        val cvv: String = EditTexts.readText(cvvField, "editText")
        val cardHolderName: String =
            EditTexts.readText(cardHolderNameField, "cardHolderNameET")


        if (cvv.isEmpty()) {
            Toast.makeText(activity, activity.getText(R.string.enter_cvv), Toast.LENGTH_LONG)
                .show()
        } else if (cvv.length < 3) {
            Toast.makeText(
                activity,
                activity.getText(R.string.enter_valid_cvv),
                Toast.LENGTH_LONG
            ).show()
        } else if (cardHolderName.isEmpty() && (this.cardHolderName.isNullOrBlank() || this.cardHolderName == "null")) {
            // The typed name is only required when the constructor's name is null, blank or the
            // text "null". For example, a passed name "A B" with an empty field skips this toast,
            // and the listener then gets an empty name.
            Toast.makeText(
                activity,
                activity.getText(R.string.error_valid_card_name),
                Toast.LENGTH_LONG
            ).show()
        } else {
            listener.okayClicked(cvvField.text.toString(), cardHolderName)

            val dialog = CvvDialog.dialog

            if (dialog != null && dialog.isShowing) {
                // open keyboard intentionally upon clicking okay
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
        }
    }
}
