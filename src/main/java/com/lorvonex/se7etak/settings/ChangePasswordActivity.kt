/*
 * Builds the change-password screen by overriding the hooks of ChangePasswordBaseActivity.
 * inflateBinding inflates the layout and looks up each required view into an
 * ActivityChangePasswordBinding. setupViews then wires the header's back button and title, and
 * hands submit taps to ViewClickHandler. setupViewModel attaches an activity-scoped
 * SettingsViewModel. Failures arrive in onError, which hides the loading indicator and shows the
 * error text in a long toast.
 */
package com.lorvonex.se7etak.settings

import android.view.View
import android.widget.Toast
import com.lorvonex.core.network.model.response.ErrorResponse
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.LocalizationManager
import databinding.ActivityChangePasswordBinding
import app.flow.ViewClickHandler
import app.ui.include.ActionBarBinding
import settings.ui.ChangePasswordBaseActivity

class ChangePasswordActivity : ChangePasswordBaseActivity<ActivityChangePasswordBinding, SettingsViewModel>() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    // Binds every required view by hand and reports the first one that is missing.
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_change_password, null, false)
        // missingId is set just before each lookup, so when a lookup returns null it still holds
        // that view's ID. For example, if the button is found but et_confirm_new_password is not,
        // the exception names et_confirm_new_password.
        var missingId = R.id.btn_change_password
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_change_password)
        if (submitButton != null) {
            missingId = R.id.et_confirm_new_password
            val confirmNewPasswordInput =
                ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_confirm_new_password)
            if (confirmNewPasswordInput != null) {
                missingId = R.id.et_current_password
                val currentPasswordInput =
                    ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_current_password)
                if (currentPasswordInput != null) {
                    missingId = R.id.et_new_password
                    val newPasswordInput =
                        ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_new_password)
                    if (newPasswordInput != null) {
                        missingId = R.id.header
                        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                        if (headerView != null) {
                            // The header is an included layout, so it is bound through
                            // ActionBarBinding. That binding supplies the backButton and titleView
                            // that setupViews uses.
                            val header = ActionBarBinding.bind(headerView)
                            missingId = R.id.il_confirm_new_password
                            val confirmNewPasswordLayout =
                                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_confirm_new_password)
                            if (confirmNewPasswordLayout != null) {
                                missingId = R.id.il_current_password
                                val currentPasswordLayout =
                                    ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_current_password)
                                if (currentPasswordLayout != null) {
                                    missingId = R.id.il_new_password
                                    val newPasswordLayout =
                                        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_new_password)
                                    if (newPasswordLayout != null) {
                                        missingId = R.id.tv_confirm_new_password_title
                                        val confirmNewPasswordTitle = ViewBindings.findChildViewById<TextView>(
                                            view,
                                            R.id.tv_confirm_new_password_title
                                        )
                                        if (confirmNewPasswordTitle != null) {
                                            missingId = R.id.tv_current_password_title
                                            val currentPasswordTitle = ViewBindings.findChildViewById<TextView>(
                                                view,
                                                R.id.tv_current_password_title
                                            )
                                            if (currentPasswordTitle != null) {
                                                missingId = R.id.tv_new_password_title
                                                val newPasswordTitle = ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.tv_new_password_title
                                                )
                                                if (newPasswordTitle != null) {
                                                    // The inflated root must be a LinearLayout, or this
                                                    // cast throws ClassCastException. The constructor
                                                    // takes the views in exactly this order.
                                                    return ActivityChangePasswordBinding(
                                                        view as LinearLayout,
                                                        submitButton,
                                                        confirmNewPasswordInput,
                                                        currentPasswordInput,
                                                        newPasswordInput,
                                                        header,
                                                        confirmNewPasswordLayout,
                                                        currentPasswordLayout,
                                                        newPasswordLayout,
                                                        confirmNewPasswordTitle,
                                                        currentPasswordTitle,
                                                        newPasswordTitle
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the lookups above returned null. getResourceName
        // turns the numeric ID into its readable "package:type/entry" name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupViews() {
        binding.run {
            // The back button is forced visible, and a tap on it simply finishes this activity.
            header.backButton.visibility = View.VISIBLE
            header.backButton.setOnClickListener { finish() }
            // The title text is fetched through LocalizationManager rather than the activity's own
            // getString.
            header.titleView.text = LocalizationManager.instance.getString(R.string.change_password)

            // The submit tap is handled by ViewClickHandler, which receives this activity as its
            // argument.
            submitButton.setOnClickListener(ViewClickHandler(this@ChangePasswordActivity))
        }
    }

    // Messages of the checks and of the backend (e.g. a wrong current password).
    fun showError(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    /**
     * A null response only hides the loading indicator and shows no message. Otherwise the toast
     * text is the ErrorResponse's toString().
     */
    override fun onError(response: ErrorResponse?) {
        hideLoading()
        response?.let { showError(it.toString()) }
    }

    override fun setupViewModel() {
        // ViewModelProvider(this) keeps one SettingsViewModel per activity, surviving
        // configuration changes. PasswordChangedCallback later reads this instance back and casts
        // it to SettingsViewModel.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
    }
}
