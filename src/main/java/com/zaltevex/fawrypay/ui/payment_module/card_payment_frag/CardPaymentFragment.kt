/*
 * Collects card details, sends a card payment through a view model, and reacts to the view model's
 * three LiveData streams to show loaders, toasts, a 3-D Secure screen or the receipt.
 * onViewCreated reads the optional checkout context from the fragment arguments, decoding the JSON
 * ones with Gson, and the confirm click forwards that context with the typed card fields to
 * makePayment. A payment response with a redirect URL opens the authentication activity, and any
 * other successful response opens the receipt. The authentication result comes back through
 * onActivityResult, where query parameters of a returned URL choose between the receipt and a
 * failure that finishes the host activity. setUpObserver, setWatchers, addBackHandle and
 * setListner all use requireView or viewLifecycleOwner, so they can only run once the view exists.
 */
package com.zaltevex.fawrypay.ui.payment_module.card_payment_frag

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ShippingAddress
import com.zaltevex.fawrypay.ui.activities.MigsAuthenticationActivity
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import payment.cardviewmodel.CardPaymentViewModel
import payment.model.DeliveryDataModel
import payment.model.ExternalPaymentSuccessData
import payment.model.PurchaseRequest
import payment.model.WalletAccount
import app.checkout.AppConstants
import app.checkout.CardExpiryTextWatcher
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.google.gson.GsonBuilder
import com.google.gson.Gson

/**
 * Shows the card form; the lateinit view fields are set in onCreateView and must not be read
 * before it runs.
 */
class CardPaymentFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself, which is why onDestroy notifies it.
     */
    private val cardPaymentViewModel: CardPaymentViewModel by viewModels()
    lateinit var cardPaymentBinding: View
    lateinit var btnConfirmPayment: TextView
    lateinit var tvSave: TextView
    lateinit var switchSave: androidx.appcompat.widget.SwitchCompat
    lateinit var first_separator: View
    lateinit var ivAgree: ImageView
    lateinit var tvAgree: TextView
    /**
     * Optional checkout context taken from the arguments; each field stays null when its key is
     * absent and is passed unchanged to makePayment.
     */
    var shippingAddress: ShippingAddress? = null
    var walletAccount: WalletAccount? = null
    var deliveryDataModel: DeliveryDataModel? = null
    var loyaltyPoints: Double? = null
    var loyaltyPointsMonetary: Double? = null
    var couponValidationRequest: PurchaseRequest? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        cardPaymentBinding =
            inflater.inflate(LayoutIds.fragment_add_card_details, container, false)
        btnConfirmPayment = cardPaymentBinding.findViewById(ViewIds.btnConfirmPayment)
        tvSave = cardPaymentBinding.findViewById(ViewIds.tvSave)
        switchSave = cardPaymentBinding.findViewById(ViewIds.switchSave)
        first_separator = cardPaymentBinding.findViewById(ViewIds.first_separator)
        ivAgree = cardPaymentBinding.findViewById(ViewIds.ivAgree)
        tvAgree = cardPaymentBinding.findViewById(ViewIds.tvAgree)

        // The layout also holds save-card and agreement rows; hiding them leaves only the card
        // fields and a confirm button labelled as a payment.
        btnConfirmPayment.text = getString(StringIds.make_payment)
        tvSave.visibility = View.GONE
        switchSave.visibility = View.GONE
        first_separator.visibility = View.GONE
        ivAgree.visibility = View.GONE
        tvAgree.visibility = View.GONE

        return cardPaymentBinding
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super so the view model is told only once the fragment's own teardown has
        // started.
        cardPaymentViewModel.onActivityDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is checked first because getDouble returns 0.0 for a missing key, which would
        // set a non-null zero instead of leaving the field null.
        if (arguments != null && requireArguments().containsKey("loyaltyPointsMonetary")) {
            this.loyaltyPointsMonetary = requireArguments().getDouble("loyaltyPointsMonetary")
        }
        if (arguments != null && requireArguments().containsKey("loyaltyPoints")) {
            this.loyaltyPoints = requireArguments().getDouble("loyaltyPoints")
        }
        if (arguments != null && requireArguments().containsKey("couponValidationRequest")) {
            // These arguments hold JSON strings, which Gson maps back into model objects with the
            // given class.
            this.couponValidationRequest = GsonBuilder().create().fromJson(
                requireArguments().getString(
                    "couponValidationRequest"
                ), PurchaseRequest::class.java
            )
        }
        if (arguments != null && requireArguments().containsKey("shippingAddress")) {
            this.shippingAddress = GsonBuilder().create().fromJson(
                requireArguments().getString(
                    "shippingAddress"
                ), ShippingAddress::class.java
            )
        }
        if (arguments != null && requireArguments().containsKey("walletAccount")) {
            this.walletAccount = GsonBuilder().create().fromJson(
                requireArguments().getString(
                    "walletAccount"
                ), WalletAccount::class.java
            )
        }
        if (arguments != null && requireArguments().containsKey("deliveryTypeJson")) {
            this.deliveryDataModel = GsonBuilder().create().fromJson(
                requireArguments().getString(
                    "deliveryTypeJson"
                ), DeliveryDataModel::class.java
            )
        }
        // Observers are registered before the click listener, so the LOADING state that a click
        // triggers already has an observer to show the loader.
        setUpObserver()
        setWatchers()
        addBackHandle()
        setListner()
    }


    /**
     * Sends the press through the activity's back dispatcher, so the back arrow reaches the same
     * callback as the system back button.
     */
    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    private fun addBackHandle() {
        // Enabled from the start, this callback takes every back press while the view is alive and
        // is removed with the view lifecycle.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Navigates with an explicit action back to the payment fragment instead of
                // popping the back stack.
                Navigation.findNavController(cardPaymentBinding).navigate(ViewIds.action_cardPaymentFragment_to_paymentFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun onMigsActivitySuccessResult(intent: Intent?) {
        val migsStringExtra = intent?.getStringExtra("3DS_AUTHENTICATION")

        // Progress and outcome of this call arrive through anonymousPayResponseLive, observed in
        // setUpObserver.
        cardPaymentViewModel.hitAnonymousPay()
    }

    private fun setListner() {
        requireView().findViewById<BackImageView>(ViewIds.ivBack)
            .setOnClickListener { onBackClick() }
        // The fields are read when the button is clicked, so the latest text is sent; no checks
        // are made here before the call.
        btnConfirmPayment.setOnClickListener {
            cardPaymentViewModel.makePayment(
                requireView().findViewById<EditText>(ViewIds.etCardNumber).text?.toString(),
                requireView().findViewById<EditText>(ViewIds.etExpiryDate).text?.toString(),
                requireView().findViewById<EditText>(ViewIds.etCvv).text?.toString(),
                requireView().findViewById<EditText>(ViewIds.etConfirmCvv).text?.toString(),
                shippingAddress,
                deliveryDataModel,
                loyaltyPoints,
                loyaltyPointsMonetary,
                walletAccount,
                couponValidationRequest
            )
        }
    }

    private fun setUpObserver() {
        cardPaymentViewModel.makePayment.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    // Session expiry is detected by status code or message text: code 500 with
                    // message "HTTP 403 Forbidden" still shows the session error, while a null
                    // message with code 400 shows the literal text "null".
                    if (res.statusCode != 403 && res.message?.contains("HTTP 403 Forbidden") != true) {
                        ToastHelper.showToast(requireContext(), res.message.toString())
                    } else {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                    }

                    ZaltevexUtils.dismissLoader()
                    // Of the three streams, only this one reports a failure to the SDK callback.
                    ZaltevexSdk.callback?.onFailure(res.message.toString())
                }

                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    res.data?.let {
                        // A redirect URL in the response is what selects the 3-D Secure path over
                        // the direct receipt.
                        if (it.nextAction?.redirectUrl != null) {
                            // Card needs 3-D Secure authentication before the payment completes
                            val map: HashMap<String, String> = hashMapOf()
                            map["vpc_ReturnURL"] = "https://www.google.com"

                            val intent = MigsAuthenticationActivity.createIntent(
                                requireContext(),
                                it.nextAction?.redirectUrl!!,
                                map["vpc_ReturnURL"],
                                map
                            )!!

                            // The result comes back to onActivityResult under MIGS_REQUEST_CODE.
                            startActivityForResult(intent, AppConstants.MIGS_REQUEST_CODE)
                        } else {
                            // The whole response is serialized to JSON under the "data" extra for
                            // the receipt screen.
                            val intent = Intent(requireActivity(), ReceiptActivity::class.java)
                                .putExtra("data", Gson().toJson(it))
                            startActivityForResult(intent, AppConstants.RECEIPT_REQUEST_CODE)
                        }
                    }
                }
                else -> {}
            }
        }

        cardPaymentViewModel.migsResponseWrapperLive.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    if (res.statusCode != 403 && res.message?.contains("HTTP 403 Forbidden") != true) {
                        ToastHelper.showToast(requireContext(), res.message.toString())
                    } else {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                    }

                    ZaltevexUtils.dismissLoader()
                }

                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    val map: HashMap<String, String> = hashMapOf()
                    res.data!!.let {
                        map["vpc_ReturnURL"] = "https://www.google.com"

                        // Reuses MIGS_REQUEST_CODE, so this result goes through the same
                        // query-parameter handling in onActivityResult as the makePayment
                        // redirect.
                        startActivityForResult(
                            MigsAuthenticationActivity.createIntent(
                                requireContext(),
                                // the wrapper's data is the 3-D Secure page itself
                                it.toString(),
                                map["vpc_ReturnURL"],
                                map
                            ), AppConstants.MIGS_REQUEST_CODE
                        )
                    }

                }

                else -> {}
            }

        }

        cardPaymentViewModel.anonymousPayResponseLive.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    // Here the loader is dismissed before the toast, whereas the other two streams
                    // toast first.
                    if (res.statusCode != 403 && res.message?.contains("HTTP 403 Forbidden") != true) {
                        ToastHelper.showToast(requireContext(), res.message.toString())
                    } else {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                    }
                }

                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // Success only shows the status description; no receipt is opened and no
                    // callback is made.
                    ToastHelper.showToast(requireContext(), "payment response : ${res.data?.statusDescription}")
                }
                else -> {}
            }

        }
    }

    private fun setWatchers() {
        val expiryDateEditText: EditText = requireView().findViewById(ViewIds.etExpiryDate)

        // The same expiry field is looked up twice, so the watcher formats the very view it
        // listens to.
        expiryDateEditText.addTextChangedListener(
            CardExpiryTextWatcher(
                requireView().findViewById(
                    ViewIds.etExpiryDate
                ), null
            )
        )
    }

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any other result code, such as a cancelled screen, is ignored and the user stays on this
    // form.
    if (resultCode == Activity.RESULT_OK) {
        when (requestCode) {
            AppConstants.MIGS_REQUEST_CODE -> {
                // The 3-D Secure page returns its outcome as query parameters of a URL
                val result = data?.getStringExtra("3DS_AUTHENTICATION")
                val uri = Uri.parse(result)
                val parameterNames: Set<String> = uri.queryParameterNames
                // For example, statusCode=200 with referenceNumber=123 opens the receipt; because
                // contains is used, 2001 would match too. With no statusCode at all, neither
                // branch runs, since null == false is false.
                if (uri.getQueryParameter("statusCode")?.contains("200") == true &&
                    uri.getQueryParameter("referenceNumber") != null && uri.getQueryParameter("referenceNumber")!!.isNotEmpty()
                ) {
                    // Rebuilds receipt data from the URL; paymentTime is stored as expirationTime
                    // and zaltevexFees is parsed into a Double.
                    val extras = ExternalPaymentSuccessData()
                    extras.orderAmount = uri.getQueryParameter("orderAmount")
                    extras.zaltevexFees = uri.getQueryParameter("zaltevexFees")!!.toDouble()
                    extras.paymentAmount = uri.getQueryParameter("paymentAmount")
                    extras.referenceNumber = uri.getQueryParameter("referenceNumber")
                    extras.expirationTime = uri.getQueryParameter("paymentTime")
                    val intent = Intent(requireActivity(), ReceiptActivity::class.java)
                        .putExtra("data", Gson().toJson(extras))
                    startActivityForResult(intent, AppConstants.RECEIPT_REQUEST_CODE)
                } else if (uri.getQueryParameter("statusCode")?.contains("200") == false &&
                    !uri.getQueryParameter("statusDescription").isNullOrEmpty()
                ) {
                    ToastHelper.showToast(
                        requireActivity(),
                        uri.getQueryParameter("statusDescription") ?: ""
                    )
                    // The failure is reported to the SDK callback and then the host activity is
                    // closed, ending the payment flow.
                    ZaltevexSdk.callback?.onFailure(uri.getQueryParameter("statusDescription")!!)
                    requireActivity().finish()
                }
            }
            // Returning from the receipt with an OK result closes the host activity, whichever
            // path opened the receipt.
            AppConstants.RECEIPT_REQUEST_CODE -> requireActivity().finish()
        }
    }
}
}
