/*
 * Runs the screen where the user enters a one-time code sent by SMS. onStart registers an SMS
 * receiver on the activity for SmsRetriever's retrieved-message broadcast, and onStop unregisters
 * it. setupViews starts SMS user consent, sets the header from args.redirectType and starts the
 * view model's timer. It then collects the view model's state flow and turns loading, success and
 * error into calls to showState. currentState holds a numeric screen state from 1 to 4, which
 * showState applies to the pin view, the submit button and the texts; createBinding builds the
 * binding by hand from the inflated layout.
 */
package com.lorvonex.se7etak.auth.presentation.view

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import app.common.LocalizationManager
import app.ui.binding2.PinCodeBinding
import app.ui.include.ActionBarBinding
import auth.navigation.HiltVerifyOtpFragment
import auth.navigation.OtpSmsListener
import auth.navigation.OtpTextWatcher
import auth.navigation.VerifyOtpFragmentArgs
import com.chaos.view.PinView
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.presentation.view.register.SmsBroadcastReceiver
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VerifyOtpFragment : HiltVerifyOtpFragment<PinCodeBinding, VerifyOtpViewModel>() {
    /**
     * Assigned in onStart and read in onStop, so onStop depends on onStart having run; an
     * unassigned lateinit read throws UninitializedPropertyAccessException.
     */
    private lateinit var smsReceiver: SmsBroadcastReceiver
    val args by navArgs<VerifyOtpFragmentArgs>()

    /**
     * Starts at 1, so the first showState call in setupViews clears the code and restarts the
     * countdown; every showState call overwrites it.
     */
    var currentState = 1

    override fun onStart() {
        super.onStart()

        // A new receiver is made on each start, and onStop unregisters it, so each start/stop
        // cycle registers exactly one receiver.
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver.listener = OtpSmsListener(this)

        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }

        // From API 33 (TIRAMISU), registering for a non-system broadcast needs an exported flag;
        // RECEIVER_EXPORTED lets the broadcast from Play services in, while SEND_PERMISSION only
        // accepts senders that hold that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onStop() {
        requireActivity().unregisterReceiver(smsReceiver)
        super.onStop()
    }

    override fun setupViews() {
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender means any sender's message may be offered for consent.
        client.startSmsUserConsent(null)

        // A redirectType other than 1, 2 or 3 changes neither the title nor either header button.
        when (args.redirectType) {
            // Coming from registration
            1 -> {
                binding!!.codePanel.actionButton.visibility = View.VISIBLE
                binding!!.codePanel.titleView.text =
                    LocalizationManager.instance.getString(R.string.account_created)
                // This is app.clicks.ViewClickListener, a separate class from the imported
                // app.click.ViewClickListener that the submit button uses.
                binding!!.codePanel.actionButton.setOnClickListener(app.clicks.ViewClickListener(this@VerifyOtpFragment))
            }

            // Mobile number verification
            2, 3 -> {
                binding!!.codePanel.backButton.visibility = View.VISIBLE
                binding!!.codePanel.titleView.text =
                    LocalizationManager.instance.getString(R.string.verify_mobile_number)
                binding!!.codePanel.backButton.setOnClickListener(ClickDispatcher(this@VerifyOtpFragment))
            }
        }

        (viewModel as VerifyOtpViewModel).initTimer()
        // If the fragment instance outlives its view, the last currentState is applied again;
        // otherwise it is 1, which stops the timer and starts it again.
        showState(currentState)

        binding!!.hintText.text =
            LocalizationManager.instance.getString(R.string.code_sent_to) + " (${args.mobileNumber})"
        binding!!.pinView.addTextChangedListener(OtpTextWatcher(this@VerifyOtpFragment))
        binding!!.submitButton.setOnClickListener(ViewClickListener(this@VerifyOtpFragment))

        (viewModel as VerifyOtpViewModel).state.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                // Branches are checked in order: isLoading wins over isSuccess, and the error
                // branch runs only when neither flag is set.
                when {
                    it.isLoading -> {
                        showLoading()
                    }

                    it.isSuccess -> {
                        val response = it.data

                        // The later response.state, when present, is applied after this and
                        // overrides it: verifyOTP true with state 3 ends in state 3.
                        if (response?.verifyOTP == true || response?.verifyPhone == true) {
                            showState(4)
                        }

                        response?.state?.let {
                            showState(it)
                        }

                        // The seconds text goes into errorText, which is bound to text_timer.
                        response?.seconds?.let { s ->
                            binding!!.errorText.text = s
                        }
                    }

                    it.error != null -> {
                        hideLoading()
                        // hideLoading runs even when the message is null; showError runs only for
                        // a non-null message.
                        it.error?.message?.let { message -> showError(message) }
                    }
                }
            }.launchIn(lifecycleScope)
    }

    override fun initViewModel() {
        // The view model is scoped to the activity, so it and its timer outlive this fragment's
        // view.
        viewModel = ViewModelProvider(requireActivity())[VerifyOtpViewModel::class.java]
    }

    /**
     * Stops the timer of the activity-scoped view model, which would otherwise keep running after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as VerifyOtpViewModel).stopTimer()
    }

    fun showState(newState: Int) {
        // Every state change clears the loading indicator first, including state changes made from
        // the collector's success branch.
        hideLoading()

        currentState = newState

        when (newState) {
            // Restart the countdown with an empty code
            1 -> {
                binding!!.pinView.setText("")
                // Submit starts disabled here; within this file only showZeroCounter enables it
                // again.
                binding!!.submitButton.isEnabled = false
                binding!!.pinView.isEnabled = true

                (viewModel as VerifyOtpViewModel).stopTimer()
                (viewModel as VerifyOtpViewModel).timer.start()

                // timerText is bound to text_wrong_otp; only state 3 makes it visible again.
                binding!!.timerText.visibility = View.GONE
            }

            // Countdown finished
            2 -> {
                showZeroCounter()
            }

            // Wrong code entered
            3 -> {
                // The pin view and the submit button keep whatever enabled state they had before.
                binding!!.timerText.visibility = View.VISIBLE
            }

            // Code verified
            4 -> {
                // Reuses the countdown-finished setup, so the pin is locked and submit is enabled,
                // then restyles the button as a success.
                showZeroCounter()

                binding!!.submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding!!.submitButton.text = LocalizationManager.instance.getString(R.string.code_correct)
                // A zero stroke width removes the button's outline, so only the success fill
                // shows.
                binding!!.submitButton.strokeWidth = 0
                binding!!.submitButton.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.success)
                )
            }
        }
    }

    /**
     * Locks pin entry, enables submit, stops the timer and replaces any seconds text in errorText
     * with the zero_counter string.
     */
    fun showZeroCounter() {
        binding!!.submitButton.isEnabled = true
        binding!!.pinView.isEnabled = false

        (viewModel as VerifyOtpViewModel).stopTimer()

        binding!!.timerText.visibility = View.GONE
        binding!!.errorText.text = LocalizationManager.instance.getString(R.string.zero_counter)
    }

    /**
     * Any non-null error response switches to state 3; a null response only runs the superclass
     * handling.
     */
    override fun onError(response: ErrorResponse?) {
        super.onError(response)

        response?.let {
            showState(3)
        }
    }

    /**
     * The field names do not follow the ids: errorText holds text_timer and timerText holds
     * text_wrong_otp.
     */
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_verify_otp, null, false)

        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.btn_code
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_code)
        if (submitButton != null) {
            missingId = R.id.cv_login
            val loginCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.cv_login)
            if (loginCard != null) {
                missingId = R.id.layout_app_bar
                val appBarView = ViewBindings.findChildViewById<View>(root, R.id.layout_app_bar)
                if (appBarView != null) {
                    // The included app bar becomes codePanel, whose title, back and action buttons
                    // setupViews configures.
                    val codePanel = ActionBarBinding.bind(appBarView)
                    missingId = R.id.pv_otp
                    val pinView = ViewBindings.findChildViewById<PinView>(root, R.id.pv_otp)
                    if (pinView != null) {
                        missingId = R.id.text_code_expire
                        val codeExpireText = ViewBindings.findChildViewById<TextView>(root, R.id.text_code_expire)
                        if (codeExpireText != null) {
                            missingId = R.id.text_code_sent
                            val hintText = ViewBindings.findChildViewById<TextView>(root, R.id.text_code_sent)
                            if (hintText != null) {
                                missingId = R.id.text_digits
                                val digitsText = ViewBindings.findChildViewById<TextView>(root, R.id.text_digits)
                                if (digitsText != null) {
                                    missingId = R.id.text_timer
                                    val errorText = ViewBindings.findChildViewById<TextView>(root, R.id.text_timer)
                                    if (errorText != null) {
                                        missingId = R.id.text_wrong_otp
                                        val timerText =
                                            ViewBindings.findChildViewById<TextView>(root, R.id.text_wrong_otp)
                                        if (timerText != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to ConstraintLayout, so a root of any other
                                            // type throws ClassCastException.
                                            return PinCodeBinding(
                                                root as ConstraintLayout,
                                                submitButton,
                                                loginCard,
                                                codePanel,
                                                pinView,
                                                codeExpireText,
                                                hintText,
                                                digitsText,
                                                errorText,
                                                timerText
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
        // missingId holds the id of the first lookup that returned null: if pv_otp is absent, the
        // message names that resource, and the lookups after it never run.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
