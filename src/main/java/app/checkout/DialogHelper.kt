/*
 * Builds and shows three kinds of prompts from one stateless object: a bottom sheet confirming a
 * deletion, a custom dialog that collects a customer code, and a yes/no alert. Each method creates
 * a new dialog on every call and passes the user's choice back through a listener, a callback
 * interface or Runnables, so callers keep no reference to the dialog.
 */
package app.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.payment2.DeleteConfirmSheet
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.utils.ZaltevexUtils

object DialogHelper {


    fun deleteConfirmationDialog(
        context: Activity,
        title: String,
        description: String,
        callback: DeleteConfirmSheet.OnDeleteClickListener,
        childFragmentManager: FragmentManager
    ) {
        val modalBottomSheet = DeleteConfirmSheet(context, title, description, callback)
        if (!modalBottomSheet.isAdded)
            modalBottomSheet.show(childFragmentManager, modalBottomSheet.tag)
    }


    fun openValuCustomerIdDialog(
        context: Context,
        callback: CustomerIdCallback
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(LayoutIds.dialog_valu_customer_code)
        dialog.findViewById<TextView>(ViewIds.tvOkay)
            .setOnClickListener(View.OnClickListener {
                // Empty input keeps the dialog open and shows a toast instead. Whitespace-only
                // text still counts as entered, because only isEmpty is checked.
                if (dialog.findViewById<EditText>(ViewIds.etCustomerId).text.toString().isEmpty()) {
                    with(ZaltevexUtils) {
                        context.makeToast(context.getString(StringIds.please_enter_valu_customer_code))
                    }
                    return@OnClickListener
                } else {
                    // The text is read again and passed on unchanged. The callback runs before
                    // dismiss, so it runs while the dialog is still showing.
                    callback.onCustomerIdEntered(dialog.findViewById<EditText>(ViewIds.etCustomerId).text.toString())
                    dialog.dismiss()
                }
            })
        dialog.findViewById<TextView>(ViewIds.tvCancel)
            .setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
        dialog.show()
    }


    fun showYesNoDialog(
        context: Context,
        title: String? = null,
        message: String,
        positiveBtn: String,
        positiveRunnable: Runnable,
        negativeBtn: String? = null,
        negativeRunnable: Runnable? = null,
        isCancelable: Boolean = true
    ) {
        val builder = AlertDialog.Builder(context)
        // With a null title, the alert shows only the message.
        title?.let { builder.setTitle(title) }
        builder.setMessage(message)
        builder.setCancelable(isCancelable)
        builder.setPositiveButton(positiveBtn) { dialog, _ ->
            positiveRunnable.run()
            dialog.dismiss()
        }
        // Without a negative label no second button is added, so a negativeRunnable given alone is
        // ignored. With a label but no Runnable, that button only dismisses.
        negativeBtn?.let {
            builder.setNegativeButton(negativeBtn) { dialog, _ ->
                negativeRunnable?.run()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    interface CustomerIdCallback {
        fun onCustomerIdEntered(customerId: String)
    }
}
