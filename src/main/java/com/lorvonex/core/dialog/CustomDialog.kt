package com.lorvonex.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.lorvonex.se7etak.R

/**
 * A message dialog with a title, a text and one button, which runs its action and closes.
 */
class CustomDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val positiveButtonText: String = "",
    private val positiveButtonAction: () -> Unit = {},
    private val isCancelable: Boolean = true
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom)
        setCancelable(isCancelable)
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        findViewById<TextView>(R.id.tv_dialog_message).text = message
        val button = findViewById<Button>(R.id.btn_dialog_positive)
        // A button given no text still needs a word on it.
        button.text = positiveButtonText.ifEmpty { context.getString(android.R.string.ok) }
        button.setOnClickListener {
            dismiss()
            positiveButtonAction()
        }
    }
}
