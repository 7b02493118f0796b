/*
 * Runs the sign-up form screen. It inflates the layout by hand and fails fast if any required
 * child view is missing, then hands each widget a listener or text watcher that is built with this
 * fragment. updateSubmitButton merges the field checks, the password match and termsAccepted into
 * the submit button's enabled state and style. checkAccountStatus and registerUser both work
 * through the AuthHostViewModel that the activity owns, and move on to the add-mobile or OTP
 * screen. emptyPasswordDialog is created in initUI, so initUI must run before
 * showEmptyPasswordDialog.
 */
package com.lorvonex.se7etak.auth.presentation.view.register

import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import app.ui.binding2.FormBinding
import app.click.SuccessDialog
import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.domain.model.type.AccountStatus
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.LocalizationManager
import app.ui.include.ActionBarBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.listener.CheckedChangeHandler
import app.register.ActionToAddMobileFragment
import app.register.ActionToVerifyOtpFragment
import app.register.ConfirmPasswordTextWatcher
import app.register.HiltRegisterFragmentBase
import register.NameTextWatcher
import app.register.PasswordTextWatcher
import register.PhoneTextWatcher

class RegisterFragment : HiltRegisterFragmentBase<FormBinding, AuthHostViewModel>() {

    /**
     * Read by updateSubmitButton as the last of its five conditions. Nothing in this class assigns
     * it, so it stays false until outside code sets it.
     */
    var termsAccepted = false
    /**
     * Read each time it is used, not captured once: checkAccountStatus, the dialog's analytics
     * event and its navigation all take whatever value it holds at that moment, so set it before
     * calling them.
     */
    var emailOrPhone = ""
    /**
     * Assigned only in initUI. Calling showEmptyPasswordDialog before initUI throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyPasswordDialog: SuccessDialog

    /**
     * Inflates with no parent and attachToRoot false, then builds FormBinding by hand. Each lookup
     * searches the whole inflated tree by ID.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_register, null, false)

        // Same failure as a generated binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnSignup = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_signup)
            ?: missingView(R.id.btn_signup)
        val chkAgree = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.chk_agree)
            ?: missingView(R.id.chk_agree)
        val cvLogin = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_login)
            ?: missingView(R.id.cv_login)
        val editConfirmPassword =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edit_confirm_password)
                ?: missingView(R.id.edit_confirm_password)
        val editCreatePassword =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edit_create_password)
                ?: missingView(R.id.edit_create_password)
        val editMobileNumber =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edit_mobile_number)
                ?: missingView(R.id.edit_mobile_number)
        val editName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edit_name)
            ?: missingView(R.id.edit_name)
        val ilConfirmPassword =
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_confirm_password)
                ?: missingView(R.id.il_confirm_password)
        val ilMobileNumber = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_mobile_number)
            ?: missingView(R.id.il_mobile_number)
        val ilName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_name)
            ?: missingView(R.id.il_name)
        val ilPassword = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_password)
            ?: missingView(R.id.il_password)
        val layoutAppBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
            ?: missingView(R.id.layout_app_bar)
        // The app bar is an included layout, so its own binding is built from the found view and
        // not from the root.
        val appBarBinding = ActionBarBinding.bind(layoutAppBar)
        val llTermsCondition = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_terms_condition)
            ?: missingView(R.id.ll_terms_condition)
        val textCreatePassword = ViewBindings.findChildViewById<TextView>(view, R.id.text_create_password)
            ?: missingView(R.id.text_create_password)
        val textMobileNumber = ViewBindings.findChildViewById<TextView>(view, R.id.text_mobile_number)
            ?: missingView(R.id.text_mobile_number)
        val textName = ViewBindings.findChildViewById<TextView>(view, R.id.text_name)
            ?: missingView(R.id.text_name)
        val textTermsAndConditions =
            ViewBindings.findChildViewById<TextView>(view, R.id.text_terms_and_conditions)
                ?: missingView(R.id.text_terms_and_conditions)
        val viewReferral = ViewBindings.findChildViewById<View>(view, R.id.view_referral)
            ?: missingView(R.id.view_referral)

        // The root must be a ScrollView, or the cast throws ClassCastException. The arguments are
        // positional, so their order must match the FormBinding constructor exactly.
        return FormBinding(
            view as ScrollView,
            btnSignup,
            chkAgree,
            cvLogin,
            editConfirmPassword,
            editCreatePassword,
            editMobileNumber,
            editName,
            ilConfirmPassword,
            ilMobileNumber,
            ilName,
            ilPassword,
            appBarBinding,
            llTermsCondition,
            textCreatePassword,
            textMobileNumber,
            textName,
            textTermsAndConditions,
            viewReferral
        )
    }

    override fun initUI() {
        (binding as FormBinding).apply {
            footer.backButton.visibility = View.VISIBLE
            footer.titleView.text =
                LocalizationManager.instance.getString(R.string.create_an_account)
            footer.backButton.setOnClickListener(ViewClickListener(this@RegisterFragment))
            agreeCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(this@RegisterFragment))
            // Written fully qualified because it is a different class from the imported
            // app.click.ViewClickListener used for the back button.
            titleText.setOnClickListener(app.clicks.ViewClickListener(this@RegisterFragment))
            submitButton.setOnClickListener(ClickDispatcher(this@RegisterFragment))
            editName.addTextChangedListener(NameTextWatcher(this@RegisterFragment))
            editMobileNumber.addTextChangedListener(PhoneTextWatcher(this@RegisterFragment))
            editCreatePassword.addTextChangedListener(PasswordTextWatcher(this@RegisterFragment))
            editConfirmPassword.addTextChangedListener(ConfirmPasswordTextWatcher(this@RegisterFragment))

            // The arguments are positional, so their meaning depends on the SuccessDialog
            // constructor order. The first lambda closes the dialog and clears the progress
            // indicator, and the last lambda is the navigation action.
            emptyPasswordDialog = SuccessDialog(
                requireContext(),
                "",
                getString(R.string.welcome_to_limitless_care_use_forget_password_to_set_up_your_new_one),
                getString(R.string.forgot_password),
                "",
                true,
                {
                    emptyPasswordDialog.dismiss()
                    hideProgress()
                },
                true, {}, {},
            {
                // emailOrPhone is read when the action runs, so the event and the navigation use
                // the current value, not the value at dialog creation.
                logEvent(
                    "empty_password",
                    bundleOf("EmailPhoneNumber" to emailOrPhone)
                )
                findNavController().navigate(
                    ActionToAddMobileFragment(
                        3,
                        emailOrPhone,
                        false
                    )
                )
            }, 0)
        }
    }

    override fun initViewModel() {
        // Scoped to the activity, so this fragment shares one AuthHostViewModel instance with
        // every other fragment that asks for it from the same activity, and its state outlives
        // this fragment.
        viewModel = ViewModelProvider(requireActivity())[AuthHostViewModel::class.java]
    }

    /**
     * All five checks must pass to enable the button. For example, a name of "A " may pass the
     * NAME validator but trims to length 1, so it fails the extra length check and keeps the
     * button disabled.
     */
    fun updateSubmitButton() {
        val isNameValid =
            ValidationUtil.validate(
                (binding as FormBinding).editName.text.toString(),
                ValidationUtil.ValidationType.NAME
            ).first && (binding as FormBinding).editName.text.toString().trim().length >= 2

        val isPhoneValid = ValidationUtil.validate(
            (binding as FormBinding).editMobileNumber.text.toString(),
            ValidationUtil.ValidationType.MOBILE_NUMBER
        ).first

        val isPasswordValid = ValidationUtil.validate(
            (binding as FormBinding).editCreatePassword.text.toString(),
            ValidationUtil.ValidationType.PASSWORD
        ).first

        // The comparison is exact, with no trimming, so "abc " and "abc" do not match. Two empty
        // fields do match, so refusing empty passwords is left to the PASSWORD validation.
        val isPasswordMatching = arePasswordsMatching()

        val isTermsAccepted = termsAccepted

        val allValid =
            isNameValid && isPhoneValid && isPasswordValid && isPasswordMatching && isTermsAccepted

        setSubmitButtonEnabled(allValid)
    }

    fun arePasswordsMatching(): Boolean {
        return (binding as FormBinding).editConfirmPassword.text.toString() == (binding as FormBinding).editCreatePassword.text.toString()
    }

    fun setSubmitButtonEnabled(enabled: Boolean) {
        (binding as FormBinding).submitButton.apply {
            isEnabled = enabled
            if (enabled) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                strokeWidth = 0
                setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.primary_variant)
                )
            } else {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.netural_400))
                strokeWidth = 1
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    fun togglePasswordVisibility() {
        // The check needs the exact flag combination. An input type with any other flags falls to
        // the else branch and becomes a masked password. Only the confirm-password field is
        // toggled.
        if ((binding as FormBinding).editConfirmPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            (binding as FormBinding).editConfirmPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            (binding as FormBinding).editConfirmPassword.setSelection((binding as FormBinding).editConfirmPassword.text?.length ?: 0)
        } else {
            (binding as FormBinding).editConfirmPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            (binding as FormBinding).editConfirmPassword.setSelection((binding as FormBinding).editConfirmPassword.text?.length ?: 0)
        }
        (binding as FormBinding).editConfirmPassword.setSelection((binding as FormBinding).editConfirmPassword.text?.length ?: 0)
    }

    // IDLE is ignored, PASSWORD_EMPTY runs onPasswordEmpty, any other status runs onOtherStatus
    fun checkAccountStatus(
        onPasswordEmpty: () -> Unit,
        onOtherStatus: () -> Unit = {}
    ) {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // each time the view reaches CREATED. Each call launches a separate collector, so calling
        // twice runs both callbacks twice per status.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                (getViewModel() as AuthHostViewModel).checkAccountStatus(emailOrPhone).collectLatest { status ->
                    when (status) {
                        AccountStatus.IDLE.value -> Unit
                        AccountStatus.PASSWORD_EMPTY.value -> onPasswordEmpty()
                        else -> onOtherStatus()
                    }
                }
            }
        }
    }

    fun showEmptyPasswordDialog() {
        // Clears any progress indicator first, so it does not stay visible behind the dialog.
        hideProgress()
        emptyPasswordDialog.show()
    }

    fun registerUser(payload: UserPayload) {
        // Each call creates a fresh MutableLiveData for the view model to deliver the result into.
        // It is observed with the fragment as owner, not viewLifecycleOwner, and a failed result
        // only clears the progress indicator.
        MutableLiveData<Boolean>().also { (getViewModel() as AuthHostViewModel).register(payload, it) }.observe(this) { response ->
            hideProgress()
            if (response) {
                (getViewModel() as AuthHostViewModel).persistUserModel()
                (getViewModel() as AuthHostViewModel).updateUpsellingEligibility()
                // Passes the trimmed mobile number, so stray spaces typed around it do not reach
                // OTP verification.
                findNavController().navigate(
                    ActionToVerifyOtpFragment(
                        1,
                        (binding as FormBinding).editMobileNumber.text.toString().trim(),
                        null
                    )
                )
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
