package cvv

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import resources.R

/**
 * Keeps a single dialog; later calls reuse it while it is showing instead of building another.
 */
object CvvDialog {
    lateinit var dialogBuilder: AlertDialog.Builder

    @JvmField
    var dialog: AlertDialog? = null

    /**
     * Builds & displays a dialog to take input on CVV from the user.
     * @param cardHolderName Card holder name of the card for which CVV should be entered.
     */
    fun showCvvDialog(
        activity: Activity,
        cardHolderName: String?,
        listener: CvvDialogListener
    ) {
        // If the dialog is already up, the keyboard is hidden and the same dialog is dismissed and
        // shown again. The name and listener from this call are not applied.
        if (dialog != null && dialog!!.isShowing) {
            if (dialog != null && dialog!!.isShowing) {
                val imm =
                    activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                val tvOkay = dialog!!.findViewById<TextView>(R.id.tvOkay)!!
                val inputMethodManager = activity.getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // The keyboard is hidden through the window token of the OK button.
                inputMethodManager.hideSoftInputFromWindow(tvOkay.windowToken, 0)
                dialog!!.dismiss()
            }
            dialog!!.show()
            return
        }
        dialogBuilder = AlertDialog.Builder(activity, R.style.Dialog)
        @SuppressLint("InflateParams") val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_enter_cvv_dialog, null)
        dialogBuilder.setView(view)
        dialog = dialogBuilder.create()
        // The back key and outside taps cannot close it; only the Cancel and Okay buttons do.
        dialog!!.setCancelable(false)
        dialog!!.window?.attributes?.windowAnimations = R.style.Dialog
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvOkay = view.findViewById<TextView>(R.id.tvOkay)
        val cvvET = view.findViewById<EditText>(R.id.editText)
        val cardHolderNameET = view.findViewById<EditText>(R.id.editText_card_holder_name)
        // The name field is shown only when no usable name was passed. The text "null" counts as
        // missing.
        if (cardHolderName == "null" || cardHolderName == null || cardHolderName.isEmpty() || cardHolderName.isBlank()) {
            cardHolderNameET.visibility = View.VISIBLE
            cardHolderNameET.visibility = View.VISIBLE
        } else {
            cardHolderNameET.visibility = View.GONE
            cardHolderNameET.visibility = View.GONE
        }
        tvCancel.setOnClickListener(
            CancelClickListener(
                activity,
                listener
            )
        )
        tvOkay.setOnClickListener(
            OkayClickListener(
                cvvET,
                cardHolderNameET,
                activity,
                cardHolderName,
                listener
            )
        )
        dialog!!.show()
        // The CVV field takes focus before the keyboard is opened, so typing goes there.
        cvvET.requestFocus()

        // open keyboard intentionally
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    /**
     * Listener of button clicks on the CVV dialog.
     */
    interface CvvDialogListener {
        /**
         * Invoked when the user clicks on "OKAY" button of the dialog.
         * @param cvv cvv entered by the user.
         * @param cardHolderName Card holder name of the card for which the entered CVV belongs to.
         */
        fun okayClicked(cvv: String, cardHolderName: String)

        /**
         * Invoked when the user clicks on "CANCEL" button of the dialog.
         */
        fun cancelClicked()
    }
}
