package app.checkout

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.payment.ui.PaymentMethodsAdapter
import app.resources.StringIds
import java.util.Calendar

/**
 * The card forms' expiry field: keeps what is typed as MM/YY (digits only, the slash after the
 * month), marks the field with its error once a complete date is not a month or is already past,
 * and hands the text to the form's listener (null where the form reads the field itself).
 */
class CardExpiryTextWatcher(
    private val editText: EditText,
    private val listener: PaymentMethodsAdapter.TextChangedListener?
) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (formatting) return
        val digits = editable.toString().filter { it.isDigit() }.take(4)
        val text = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        if (text != editable.toString()) {
            formatting = true
            editText.setText(text)
            editText.setSelection(text.length)
            formatting = false
        }
        editText.error =
            if (text.length == 5 && !isValid(text)) editText.context.getString(StringIds.error_valid_expiry_date) else null
        listener?.onTextChanged(text)
    }

    companion object {
        /** A complete MM/YY date that names a month and is not before the current month. */
        @JvmStatic
        fun isValid(expiry: String): Boolean {
            val parts = expiry.split("/")
            if (parts.size != 2 || parts[0].length != 2 || parts[1].length != 2) return false
            val month = parts[0].toIntOrNull() ?: return false
            val year = parts[1].toIntOrNull() ?: return false
            if (month !in 1..12) return false
            val now = Calendar.getInstance()
            val thisYear = now.get(Calendar.YEAR) % 100
            return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
        }
    }
}
