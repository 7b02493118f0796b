/*
 * Runs a one-time-code entry screen: the app bar is set up per flow type from the navigation args,
 * a 90-second countdown runs, and typing six characters sends the code to the activity-scoped
 * AuthHostViewModel, whose LiveData result arrives in onOtpVerified. updateState is the one place
 * that maps the integer state to input and button enablement, the timer and the error label, and
 * error responses reach it through onError. The timer must be assigned in initUI before the first
 * updateState call, because every branch except STATE_ERROR touches it. A verified AccountData is
 * kept so that the create-account action can hand it to the slider screen.
 */
package com.lorvonex.auth.ui.auth_host.otp

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvonex.auth.databinding.FragmentVerifyOtpBinding
import com.lorvonex.auth.ui.auth_host.AuthHostViewModel
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.data.model.AccountData
import app.common.LocalizationManager
import com.lorvonex.network.model.response.BaseResponse
import com.lorvonex.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyOtpFragment : BaseFragment<FragmentVerifyOtpBinding>() {
    private val navArgs by navArgs<VerifyOtpFragmentArgs>()
    /**
     * Assigned in initUI; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Starts at STATE_VERIFICATION, so the first updateState call in initUI clears the input and
     * starts the countdown.
     */
    private var state = STATE_VERIFICATION
    /**
     * Set only after a response carrying data; while it is null, the create-account action always
     * goes to the main screen.
     */
    private var otpResult: AccountData? = null

    override fun inflateBinding(): FragmentVerifyOtpBinding {
        return FragmentVerifyOtpBinding.inflate(layoutInflater)
    }

    /**
     * Only a response with non-null data moves to the success state. A null payload hides the
     * loading indicator and leaves the state unchanged. The stored account has its verified flag
     * set to false.
     */
    private fun onOtpVerified(apiResponse: BaseResponse<AccountData>) {
        hideLoading()
        val response = apiResponse.data
        if (response != null) {
            response.verified = false
            otpResult = response
            updateState(STATE_VERIFICATION_SUCCESS)
        }
    }

    /**
     * Stores the new state first, then applies that state's view changes. A value with no branch,
     * such as STATE_IDLE, only updates the field.
     */
    private fun updateState(newState: Int) {
        state = newState
        when (state) {
            STATE_VERIFICATION -> {
                binding.pvOtp.setText("")
                binding.btnAction.isEnabled = false
                binding.pvOtp.isEnabled = true
                // Cancelling before starting makes a restart from a running countdown begin again
                // at the full 90 seconds.
                timer.cancel()
                timer.start()
                binding.tvWrongOtp.isGone = true
            }
            STATE_EXPIRED -> showExpiredState()
            // Only reveals the error label; the input stays enabled, so the user can correct the
            // digits without restarting.
            STATE_ERROR -> binding.tvWrongOtp.isVisible = true
            STATE_VERIFICATION_SUCCESS -> {
                // Reuses the expired layout (button enabled, input locked, timer stopped, counter
                // zeroed) and then restyles the button as a green confirmation.
                showExpiredState()
                binding.btnAction.setTextColor(getColor(requireContext(), R.color.white))
                binding.btnAction.text = LocalizationManager.instance.getString(R.string.code_correct)
                binding.btnAction.strokeWidth = 0
                binding.btnAction.setBackgroundColor(
                    getColor(
                        requireContext(),
                        R.color.green_100
                    )
                )
            }
        }
    }

    private fun showExpiredState() {
        binding.btnAction.isEnabled = true
        binding.pvOtp.isEnabled = false
        timer.cancel()
        binding.tvWrongOtp.isVisible = false
        binding.tvTimer.text = LocalizationManager.instance.getString(R.string.zero_counter)
    }

    override fun initUI() {
        when (navArgs.flowType) {
            FLOW_CREATE_ACCOUNT -> {
                binding.layoutAppBar.ibAction.isVisible = true
                binding.layoutAppBar.tvAppBarTitle.text =
                    LocalizationManager.instance.getString(R.string.account_created)
                binding.layoutAppBar.ibAction.setOnClickListener {
                    val result = otpResult
                    val args =
                        if (result != null && ((host as AuthHostViewModel).preLoginData.value?.sliders?.size ?: 0) > 0)
                            VerifyOtpFragmentDirections.actionVerifyOtpFragmentToSliderFragment(result)
                        else
                            VerifyOtpFragmentDirections.actionVerifyOtpFragmentToMainFragment()

                    findNavController().navigate(args)
                }
            }
            FLOW_VERIFY_PHONE -> {
                binding.layoutAppBar.ibBack.isVisible = true
                binding.layoutAppBar.tvAppBarTitle.text =
                    LocalizationManager.instance.getString(R.string.verify_mobile_number)
                binding.layoutAppBar.ibBack.setOnClickListener {
                    findNavController().navigateUp()
                }
            }
            FLOW_VERIFY_OTP -> {
                binding.layoutAppBar.ibBack.isVisible = true
                binding.layoutAppBar.tvAppBarTitle.text =
                    LocalizationManager.instance.getString(R.string.verify_mobile_number)
                binding.layoutAppBar.ibBack.setOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

        // 90 second countdown, ticking once per second
        timer = OtpCountDownTimer(
            verifyOtpFragment = this,
            millisInFuture = 90000,
            countDownInterval = 1000
        )
        // Must come after the timer assignment above, since the verification branch cancels and
        // restarts it.
        updateState(state)
        binding.tvTitle.text = "${LocalizationManager.instance.getString(R.string.code_sent_to)} ${
            (host as AuthHostViewModel).phoneOrEmail
        }"
        
        binding.pvOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Submit once all six digits are entered
                if (s.length == 6) {
                    hideKeyBoard()

                    // Only FLOW_VERIFY_OTP calls verifyOTP; both the create-account and
                    // verify-phone flows call verifyPhone. Each time the text reaches six
                    // characters, a new observer is attached for that request.
                    if (navArgs.flowType == FLOW_VERIFY_OTP) {
                        (host as AuthHostViewModel).verifyOTP(s.toString())
                            .observe(viewLifecycleOwner, Observer(this@VerifyOtpFragment::onOtpVerified))
                    } else {
                        (host as AuthHostViewModel).verifyPhone(s.toString())
                            .observe(viewLifecycleOwner, Observer(this@VerifyOtpFragment::onOtpVerified))
                    }
                }
            }
        })
        binding.btnAction.setOnClickListener(VerifyOtpActionClickListener(this))
    }

    override fun initViewModel() {
        // Scoping to the activity gives this fragment the same AuthHostViewModel instance as other
        // fragments in that activity.
        setViewModel(ViewModelProvider(requireActivity())[AuthHostViewModel::class.java])
    }

    override fun onError(response: ErrorResponse?) {
        super.onError(response)
        // A null error response leaves the screen in its current state.
        if (response != null) {
            updateState(STATE_ERROR)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from reaching a view that no longer exists.
        timer.cancel()
    }

    companion object {
        const val STATE_VERIFICATION = 1
        const val STATE_IDLE = 0
        const val STATE_ERROR = 3
        const val STATE_EXPIRED = 2
        const val STATE_VERIFICATION_SUCCESS = 4

        private const val FLOW_CREATE_ACCOUNT = 1
        private const val FLOW_VERIFY_PHONE = 2
        private const val FLOW_VERIFY_OTP = 3
    }
}
