/*
 * Collects a mobile number and sends the user on to the code verification screen, passing a mode
 * number (1 to 4) chosen by the outcome. setupViews fills the field from the navigation arguments,
 * wires the clicks and builds a link-account dialog that sends a code when confirmed.
 * observeAccountStatus reads the status for the field text and the shared pendingPhone. It either
 * opens that dialog or clears pendingPhone and moves on. The two response handlers do the same
 * with modes 3 and 2. The dialog is lateinit, so setupViews must run before a status that opens it
 * arrives.
 */
package com.lorvonex.se7etak.auth.presentation.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.click.SuccessDialog
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import app.common.LocalizationManager
import app.common.TextInputUtils
import app.ui.binding2.CardInputBinding
import app.ui.include.ActionBarBinding
import auth.navigation.ActionAddMobileFragmentToVerifyOtpFragment
import auth.navigation.AddMobileFragmentArgs
import auth.navigation.HiltAddMobileFragment
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.domain.model.SendOtpModel
import com.lorvonex.se7etak.auth.domain.model.type.AccountStatus
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddMobileFragment : HiltAddMobileFragment<CardInputBinding, AuthHostViewModel>() {

    companion object {
        const val STATUS_NONE = 0

    }

    // Inflates the layout and binds its child views, failing on the first missing one
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_add_mobile, null, false)
        // missingId is set before each lookup, so the error names the view that was not found. For
        // example, if cv_login is absent, the nesting ends with missingId still holding
        // R.id.cv_login.
        var missingId = R.id.btn_access_account
        val accessAccountButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_access_account)
        if (accessAccountButton != null) {
            missingId = R.id.cv_login
            val loginCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_login)
            if (loginCard != null) {
                missingId = R.id.edit_new_mobile
                val newMobileEdit = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edit_new_mobile)
                if (newMobileEdit != null) {
                    missingId = R.id.il_phone_number
                    val phoneNumberLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_phone_number)
                    if (phoneNumberLayout != null) {
                        missingId = R.id.layout_app_bar
                        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                        if (appBarView != null) {
                            // The app bar is an included layout, so it gets its own
                            // ActionBarBinding before the checks go on.
                            val appBar = ActionBarBinding.bind(appBarView)
                            missingId = R.id.text_new_mobile
                            val newMobileText = ViewBindings.findChildViewById<TextView>(view, R.id.text_new_mobile)
                            if (newMobileText != null) {
                                // The cast needs the layout's root to be a ConstraintLayout, or it
                                // throws ClassCastException. The arguments follow the
                                // constructor's order.
                                return CardInputBinding(
                                    view as ConstraintLayout,
                                    accessAccountButton,
                                    loginCard,
                                    newMobileEdit,
                                    phoneNumberLayout,
                                    appBar,
                                    newMobileText
                                )
                            }
                        }
                    }
                }
            }
        }
        // The integer ID is turned into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    val navArgs by navArgs<AddMobileFragmentArgs>()

    /**
     * Set only in setupViews. Calling show() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkAccountDialog: SuccessDialog


    /**
     * Stays empty unless setupViews prefilled it, and the mode 1 navigation and the linking log
     * send this value as it is.
     */
    var phoneNumber = ""

    override fun initViewModel() {
        // Scoped to the activity, so pendingPhone is shared with any other fragment of that
        // activity that asks for this view model class.
        viewModel = ViewModelProvider(requireActivity())[AuthHostViewModel::class.java]
    }

    override fun setupViews() {
        binding.header.backButton.visibility = View.VISIBLE
        binding.header.titleView.apply {
            text = LocalizationManager.instance.getString(R.string.add_mobile_phone)
        }
        binding.header.backButton.setOnClickListener(ViewClickListener(this))
        val type = navArgs.redirectType
        val phoneNum = navArgs.phoneNum
        // Prefill happens only for redirect type 3 with a non-null number that passes the mobile
        // check. Otherwise the field and phoneNumber stay empty.
        if (type == 3) {
            if (phoneNum != null && !TextInputUtils.isNotMobileNumber(phoneNum)) {
                binding.inputField.setText(phoneNum)
                phoneNumber = phoneNum
            }
        }

        binding.submitButton.setOnClickListener(ClickDispatcher(this))

        linkAccountDialog = SuccessDialog(
            requireContext(),
            "",
            getString(R.string.link_account_dialog_message),
            getString(R.string.link_now),
            "",
            false,
            {
                // This callback only hides progress and dismisses. No request is made.
                hideProgress()
                linkAccountDialog.dismiss()
            },
            true, {}, {},
            {
                // The dialog closes before the code is sent, so it does not stay over the code
                // screen.
                linkAccountDialog.dismiss()
                // The log records pendingPhone, which may be null, next to the prefilled number.
                val pendingEmail = viewModel.pendingPhone
                val linkingPhone = phoneNumber
                logEvent("linking_email", bundleOf(
                    "LinkingEmail" to pendingEmail,
                    "LinkingPhone" to linkingPhone,
                    "LinkingAction" to "linking_started"
                ))
                showProgress()
                // The code goes to the trimmed text in the field at click time, not to
                // phoneNumber, so edits made after the prefill are used.
                viewModel.sendOtp(binding.inputField.text.toString().trim()).observe(
                    this@AddMobileFragment
                ) {
                    hideProgress()
                    // A response without data only hides progress and leaves the user here. With
                    // data, mode 4 carries the number returned by the server and the pending
                    // value.
                    it.data?.let { data ->
                        findNavController().navigate(
                            ActionAddMobileFragmentToVerifyOtpFragment(
                                4
                                , data.phone ,viewModel.pendingPhone
                            )
                        )
                    }

                }
            }, 0
        )
    }

    /**
     * Navigation depends only on data being non-null. The number passed on is read again from the
     * field, not from the response.
     */
    fun handleUserResponse(it: BaseResponse<UserModel>) {
        hideProgress()
        it.data?.let { data ->
            findNavController().navigate(
                ActionAddMobileFragmentToVerifyOtpFragment(
                    3,
                    binding.inputField.text.toString().trim(),
                    null
                )
            )
        }
    }

    fun handleSendOtpResponse(it: BaseResponse<SendOtpModel>) {
        hideProgress()
        it.data?.let { data ->
            viewModel.pendingPhone = null
            findNavController().navigate(
                ActionAddMobileFragmentToVerifyOtpFragment(
                    2,
                    null,
                    null
                )
            )
        }
    }

    suspend fun observeAccountStatus() {
        // The block starts each time the lifecycle reaches CREATED and is cancelled when it falls
        // below. Each start shows progress and asks again with the current field text and
        // pendingPhone. The call suspends until the lifecycle is destroyed.
        repeatOnLifecycle(Lifecycle.State.CREATED) {

            showProgress()


            viewModel.checkAccountStatus(
                binding.inputField.text.toString().trim(), viewModel.pendingPhone
            ).collect {

                // Statuses are compared through AccountStatus.value. Any other value falls into
                // the empty branch, which leaves the progress shown.
                when (it) {

                    AccountStatus.EMAIL_LINK_WITH_PHONE.value -> {

                        hideProgress()
                        linkAccountDialog.show()

                    }

                    AccountStatus.COMPLETED.value -> {

                        hideProgress()

                        // As with the send-code path, pendingPhone is cleared before navigating.
                        // Mode 1 then passes phoneNumber, which is empty unless it was prefilled.
                        viewModel.pendingPhone = null
                        findNavController().navigate(
                            ActionAddMobileFragmentToVerifyOtpFragment(
                                1,
                                phoneNumber,
                                null
                            )
                        )

                    }

                    else -> {

                    }


                }

            }

        }

    }

}
