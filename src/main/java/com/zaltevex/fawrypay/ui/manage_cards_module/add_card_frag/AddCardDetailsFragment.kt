/*
 * Collects a new card's number, holder name, expiry and CVV on an inflated form, validates them,
 * passes them to AddCardViewModel.addCard and routes the user according to the result.
 * onViewCreated reads argument flags, then wires text watchers, the view model observer with the
 * back handler, and the click listeners. All of these read the shared mutable fields cardNumber,
 * isDefault, isAgreeSelected and the mode flags. A success carrying a redirect URL opens
 * MigsAuthenticationActivity, whose result comes back through onActivityResult, which reports a
 * JSON AddCardDetail to the ZaltevexSdk callback and closes the activity. Other successes either
 * navigate within the graph or, in CARD_TOKENIZATION launch mode, report to the callback and
 * finish.
 */
package com.zaltevex.fawrypay.ui.manage_cards_module.add_card_frag

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import app.addcard.AddCardViewModel
import app.checkout.AppConstants
import app.checkout.CardExpiryTextWatcher
import app.checkout.Resource
import com.zaltevex.fawrypay.utils.Status

import com.zaltevex.fawrypay.ZaltevexSdk
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.ui.activities.MigsAuthenticationActivity
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils.afterTextChanged
import com.zaltevex.fawrypay.utils.ZaltevexUtils.dismissLoader
import com.zaltevex.fawrypay.utils.ZaltevexUtils.makeToast
import com.zaltevex.fawrypay.utils.ZaltevexUtils.showAppLoader

import java.util.HashMap

import payment.model.AddCardDetail
import payment.model.CardDetail

import com.google.gson.Gson

class AddCardDetailsFragment : Fragment() {

    /**
     * Holds the root view returned by onCreateView, not a generated binding; findViewById and
     * Navigation.findNavController are called on it, so it must not be read before onCreateView
     * has run.
     */
    lateinit var addCardDetailsBinding: View
    private val addCardDetailsViewModel: AddCardViewModel by viewModels()
    /**
     * Card digits with spaces stripped, rewritten by the card number watcher on each edit; it is
     * null until the first edit, and isValidInput rejects null because its length is not 16.
     */
    var cardNumber: String? = null
    var isDefault = false
    /**
     * Toggled by the ivAgree image; the confirm button refuses to submit while it is false unless
     * linkBeanosCard is set.
     */
    var isAgreeSelected = false
    /**
     * Set in onViewCreated when get_Card_detail is among the arguments, whatever value that key
     * holds.
     */
    var returnCardDetails: Boolean = false
    /**
     * Read from is_from_payment_beanos; when true, the save and agree controls are hidden and both
     * success and back lead to a payment screen.
     */
    var linkBeanosCard: Boolean = false
    /**
     * Read from is_from_bs_choose_card and sent on in the navigation bundle after a successful
     * add.
     */
    var bsChooseCard: Boolean = false

    /**
     * Attaches the submit, formatting, agreement and CVV hint listeners; it calls requireView, so
     * it only works once the view exists, which onViewCreated guarantees.
     */
    private fun listen() {
        val btnConfirmPayment =
            addCardDetailsBinding.findViewById<TextView>(R.id.btnConfirmPayment)
        btnConfirmPayment.setOnClickListener {
            // The terms check is skipped in linkBeanosCard mode because onViewCreated hides the
            // agree controls there.
            if (!isAgreeSelected && !linkBeanosCard) {
                Toast.makeText(
                    requireContext(), requireActivity().getText(
                        R.string.please_accept_terms
                    ), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (isValidInput()) {
                // Disabled to block repeat submissions until the observer sees SUCCESS or ERROR
                // and enables it again. The CVV texts are passed even when those fields are
                // hidden.
                btnConfirmPayment.isEnabled = false
                addCardDetailsViewModel.addCard(
                    cardNumber,
                    requireView().findViewById<EditText>(R.id.etCardHolderName)?.text.toString(),
                    requireView().findViewById<EditText>(R.id.etExpiryDate).text?.toString(),
                    requireView().findViewById<EditText>(R.id.etCvv).text?.toString(),
                    requireView().findViewById<EditText>(R.id.etConfirmCvv).text?.toString(),
                    isDefault
                )
            }
        }
        requireView().findViewById<EditText>(R.id.etCardNumber).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                //Format card number in groups of four digits
                val pan = editable.toString()
                // Example: entering a ninth digit into 1234 5678 gives 1234 56789, which strips to
                // 123456789, chunks into 1234, 5678 and 9, and joins as 1234 5678 9.
                val updated = pan
                    .replace(" ", "")
                    .chunked(4)
                    .joinToString(" ")

                // Rewriting only when the text differs stops the loop, because setText fires this
                // watcher again and the second pass finds nothing to change.
                if (updated != pan) {
                    requireView().findViewById<EditText>(R.id.etCardNumber).setText(updated)
                    // Places the cursor after the last character of the reformatted text, so an
                    // edit made mid-number ends with the cursor at the end.
                    requireView().findViewById<EditText>(R.id.etCardNumber).setSelection(
                        requireView().findViewById<EditText>(
                            R.id.etCardNumber
                        ).text.toString().length
                    )
                }
            }
        })
        requireView().findViewById<EditText>(R.id.etCardNumber).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Reads the field rather than editable, strips the spaces and stores the result in
                // the shared cardNumber used by validation and addCard.
                cardNumber = removeWhitespaces(requireView().findViewById<EditText>(R.id.etCardNumber).text.toString())
                cardNumber?.let {
                    // With six or more digits, only the prefix 981800 changes anything, hiding
                    // both CVV labels and fields. Fewer than six digits shows them all again, so
                    // deleting back into the prefix restores CVV entry.
                    if (it.length >= 6) {
                        val binValue = it.substring(0, 6)
                        if (binValue.toLong() == 981800L) {
                            requireView().findViewById<TextView>(R.id.cvvLabel).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.etCvv).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.confirmCvvLabel).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.etConfirmCvv).visibility =
                                View.GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.cvvLabel).visibility =
                            View.VISIBLE
                        requireView().findViewById<EditText>(R.id.etCvv).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.confirmCvvLabel).visibility =
                            View.VISIBLE
                        requireView().findViewById<EditText>(R.id.etConfirmCvv).visibility =
                            View.VISIBLE
                    }
                }

            }
        })
        // isDefault follows the switch state and is passed to addCard as is.
        requireView().findViewById<SwitchCompat>(R.id.switchSave)
            .setOnCheckedChangeListener { _, isChecked ->
                isDefault = isChecked
            }
        // Flips isAgreeSelected and swaps the checkbox drawable to match the new state.
        requireView().findViewById<ImageView>(R.id.ivAgree).setOnClickListener {
            if (isAgreeSelected) {
                isAgreeSelected = false
                requireView().findViewById<ImageView>(R.id.ivAgree)
                    .setBackgroundResource(R.drawable.ic_unchecked_square)
            } else {
                isAgreeSelected = true
                requireView().findViewById<ImageView>(R.id.ivAgree)
                    .setBackgroundResource(R.drawable.ic_checked_square)
            }
        }
        requireView().findViewById<EditText>(R.id.etCvv)
            .setOnTouchListener(object : View.OnTouchListener {

                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        // Index 2 of compoundDrawables is the right-hand drawable; a release whose
                        // raw X lies within that drawable's width of the field's right edge shows
                        // the CVV hint.
                        if (motionEvent.rawX >= (requireView().findViewById<EditText>(R.id.etCvv)
                                .right - requireView().findViewById<EditText>(
                                    R.id.etCvv
                                ).compoundDrawables[2].bounds.width())
                        ) {
                            Toast.makeText(
                                requireContext(),
                                this@AddCardDetailsFragment.getString(R.string.cvv_info),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Returning false leaves the touch to the EditText itself, so focus and cursor
                    // handling still happen.
                    return false
                }
            })
    }

    private fun setObserver() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start
        // again for a new view.
        addCardDetailsViewModel.addCardDetailLive.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<TextView>(R.id.btnConfirmPayment).isEnabled = true
                    dismissLoader()
                    // A redirect URL means the card needs an extra step in
                    // MigsAuthenticationActivity, whose outcome arrives in onActivityResult under
                    // MIGS_REQUEST_CODE; the return skips the navigation below.
                    it.data?.nextAction?.redirectUrl?.let { redirectUrl ->
                        val extras = HashMap<String, String>()
                        // The return URL is put into the extras map and is also passed to
                        // createIntent as a separate argument.
                        extras["vpc_ReturnURL"] = "https://www.google.com"
                        val returnUrl: String? = extras["vpc_ReturnURL"]
                        val intent = MigsAuthenticationActivity.createIntent(
                            requireContext(),
                            redirectUrl,
                            returnUrl,
                            extras
                        )
                        startActivityForResult(intent!!, AppConstants.MIGS_REQUEST_CODE)
                        return@observe
                    }

                    // Without a redirect, the target depends on the mode flags in this order:
                    // linkBeanosCard, then bsChooseCard, then the SDK launch mode.
                    if (linkBeanosCard) {
                        Toast.makeText(
                            requireContext(),
                            it.data?.statusDescription,
                            Toast.LENGTH_SHORT
                        ).show()
                        Navigation.findNavController(addCardDetailsBinding).navigate(R.id.action_cardPaymentFragment_to_paymentFragment)
                    } else if (bsChooseCard) {
                        val bundle = Bundle()
                        bundle.putBoolean("is_from_bs_choose_card", bsChooseCard)
                        // The bsChooseCard flag is forwarded in the bundle, and the navigation
                        // action used depends on whether the SDK was launched in PAYMENT mode.
                        if (ZaltevexSdk.getLaunchMode() == ZaltevexSdk.LaunchMode.PAYMENT) {
                            Navigation.findNavController(addCardDetailsBinding).navigate(
                                R.id.action_addCardDetailsFragment3_to_paymentFragment,
                                bundle
                            )
                        } else {
                            Navigation.findNavController(addCardDetailsBinding).navigate(
                                R.id.action_addCardDetailsFragment2_to_paymentFrag,
                                bundle
                            )
                        }
                    } else
                        if (ZaltevexSdk.getLaunchMode() == ZaltevexSdk.LaunchMode.CARD_TOKENIZATION) {
                            Toast.makeText(
                                requireContext(),
                                it.data?.statusDescription,
                                Toast.LENGTH_SHORT
                            ).show()
                            // In CARD_TOKENIZATION mode the whole response is serialized with Gson
                            // and handed to the host callback, after which the SDK state is
                            // cleared and the hosting activity closes.
                            val result = Gson().toJson(it.data)
                            ZaltevexSdk.getCallback()?.onSuccess("success", result)
                            ZaltevexSdk.clearSdk()
                            requireActivity().finish()
                        } else {
                            Navigation.findNavController(addCardDetailsBinding).navigate(R.id.action_addCardDetails_to_cardList)
                        }
                }
                Status.ERROR -> {
                    requireView().findViewById<TextView>(R.id.btnConfirmPayment).isEnabled = true
                    dismissLoader()
                    // A 403 is recognised either from statusCode or from the message text and is
                    // shown as a session expiry message; any other error shows its raw message.
                    if (it.statusCode == 403 || it.message?.contains("HTTP 403 Forbidden") == true) {
                        requireContext().makeToast(
                            requireContext().getText(R.string.session_expired_error).toString()
                        )
                    } else
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                // The loader shown here is dismissed when SUCCESS or ERROR arrives.
                Status.LOADING ->
                    showAppLoader(requireContext())
            }
        }


        // Add the callback to the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // This callback is registered with the view lifecycle as owner, so it is removed
                // when this view goes away. In tokenization
                // mode, back reports "cancelled" and closes the SDK. Otherwise it navigates to the
                // same destination as a completed add.
                override fun handleOnBackPressed() {
                    // linkBeanosCard is checked first and always leads through
                    // action_addCardDetailsFragment3_to_paymentFragment; bsChooseCard then chooses
                    // between the two payment actions by launch mode.
                    if (!linkBeanosCard) {
                        if (!bsChooseCard) {
                            if (ZaltevexSdk.getLaunchMode() == ZaltevexSdk.LaunchMode.CARD_TOKENIZATION) {
                                ZaltevexSdk.getCallback()
                                    ?.onFailure("cancelled")
                                ZaltevexSdk.clearSdk()
                                requireActivity().finish()
                            } else {
                                Navigation.findNavController(addCardDetailsBinding).navigate(
                                    R.id.action_addCardDetails_to_cardList
                                )
                            }
                        } else if (ZaltevexSdk.getLaunchMode() == ZaltevexSdk.LaunchMode.PAYMENT) {
                            Navigation.findNavController(addCardDetailsBinding).navigate(
                                R.id.action_addCardDetailsFragment3_to_paymentFragment
                            )
                        } else {
                            Navigation.findNavController(addCardDetailsBinding).navigate(
                                R.id.action_addCardDetailsFragment2_to_paymentFrag
                            )
                        }
                    } else {
                        Navigation.findNavController(addCardDetailsBinding).navigate(
                            R.id.action_addCardDetailsFragment3_to_paymentFragment
                        )
                    }
                }
            })

        // The on-screen back arrow goes through the activity's back handling, so it reaches the
        // callback above while this view is alive.
        requireView().findViewById<BackImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Adds the expiry formatter and a second BIN check on the card number; it runs before listen,
     * so these watchers are registered ahead of the ones listen adds.
     */
    private fun setWatchers() {
        requireView().findViewById<EditText>(R.id.etExpiryDate)
            .addTextChangedListener(CardExpiryTextWatcher(requireView().findViewById<EditText>(R.id.etExpiryDate),null))

        // Unlike the watcher in listen, this one first checks that the leading six characters
        // parse as a number, and any text that is shorter or not numeric there makes the CVV
        // fields visible.
        requireView().findViewById<EditText>(R.id.etCardNumber)
            .afterTextChanged { cardNumber ->
                if (cardNumber.length >= 6) {
                    val binValue = cardNumber.substring(0, 6)
                    if (binValue.toIntOrNull() != null) {
                        if (binValue.toLong() == 981800L) {
                            requireView().findViewById<TextView>(R.id.cvvLabel).visibility = View.GONE
                            requireView().findViewById<EditText>(R.id.etCvv).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.confirmCvvLabel).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.etConfirmCvv).visibility = View.GONE
                        }
                        // A numeric BIN other than the CVV-less one leaves the CVV fields unchanged
                        return@afterTextChanged
                    }
                }

                requireView().findViewById<TextView>(R.id.cvvLabel).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.etCvv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.confirmCvvLabel).visibility =
                    View.VISIBLE
                requireView().findViewById<EditText>(R.id.etConfirmCvv).visibility = View.VISIBLE
            }

    }

    /**
     * Removes only plain spaces; for example, 4111 1111 1111 1111 becomes the 16 digits that
     * isValidInput expects.
     */
    fun removeWhitespaces(text: String): String {
        return text.replace(" ", "")
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failure only, returning
     * true just when every check passes.
     */
    fun isValidInput(): Boolean {
        val cvv = requireView().findViewById<EditText>(R.id.etCvv).text.toString()
        val confirmCvv = requireView().findViewById<EditText>(R.id.etConfirmCvv).text.toString()
        val expiry = requireView().findViewById<EditText>(R.id.etExpiryDate).text.toString()
        val nameOnCard = requireView().findViewById<EditText>(R.id.etCardHolderName)?.text.toString()
        when {
            // cardNumber is the space-free value from the watcher, so exactly 16 digits are
            // required; a null value also fails.
            cardNumber?.length != 16 -> {
                Toast.makeText(
                    requireContext(),
                    requireActivity().getString(R.string.error_valid_card).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            nameOnCard.isEmpty() -> {
                Toast.makeText(
                    requireContext(),
                    requireActivity().getString(R.string.error_valid_card_name).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            // The expiry must be exactly five characters long; the literal text null is rejected
            // as well.
            expiry == "null" || expiry.isBlank() || expiry.isEmpty() || expiry.length != 5 -> {
                Toast.makeText(
                    requireContext(),
                    requireActivity().getString(R.string.error_valid_expiry_date).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            // The CVV checks apply only while the fields are visible, so numbers starting with
            // 981800 skip them.
            requireView().findViewById<EditText>(R.id.etCvv).visibility == View.VISIBLE &&
                    (cvv == "null" || cvv.isBlank() || cvv.isEmpty()) -> {
                Toast.makeText(
                    requireContext(),
                    requireActivity().getString(R.string.enter_cvv).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            // An empty confirmation shows the same mismatch message as one that differs.
            requireView().findViewById<EditText>(R.id.etConfirmCvv).visibility == View.VISIBLE &&
                    (confirmCvv == "null" || confirmCvv.isBlank() || confirmCvv.isEmpty()) -> {
                Toast.makeText(
                    requireContext(),
                    requireActivity().getString(R.string.cvv_mismatch).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Reached only when both CVV entries are non-blank or hidden, so this compares their contents.
            confirmCvv != cvv -> {
                Toast.makeText(
                    requireContext(),
                    requireActivity().getString(R.string.cvv_mismatch).toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> return true
        }
        return false
    }

    /**
     * Inflates the layout without attaching it to the container and keeps the root in
     * addCardDetailsBinding for later lookups.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addCardDetailsBinding =
            inflater.inflate(R.layout.fragment_add_card_details, container, false)
        return addCardDetailsBinding
    }

    /**
     * Reads the arguments first, so the mode flags are set before the watchers, observer and
     * listeners are installed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null && requireArguments().containsKey("get_Card_detail"))
            returnCardDetails = true

        if (arguments != null && requireArguments().containsKey("is_from_payment_beanos"))
            linkBeanosCard = requireArguments().getBoolean("is_from_payment_beanos")

        // In linkBeanosCard mode the title and button text change and the save switch, separator
        // and agree controls are hidden, which is why listen skips the terms check there.
        if (linkBeanosCard) {
            addCardDetailsBinding.findViewById<TextView>(R.id.screen_title).text =
                requireActivity().getString(R.string.beanos_card)
            addCardDetailsBinding.findViewById<TextView>(R.id.tvSave).visibility = View.GONE
            addCardDetailsBinding.findViewById<SwitchCompat>(R.id.switchSave).visibility = View.GONE
            addCardDetailsBinding.findViewById<View>(R.id.first_separator).visibility = View.GONE
            addCardDetailsBinding.findViewById<ImageView>(R.id.ivAgree).visibility = View.GONE
            addCardDetailsBinding.findViewById<TextView>(R.id.tvAgree).visibility = View.GONE
            addCardDetailsBinding.findViewById<TextView>(R.id.btnConfirmPayment).text =
                requireActivity().getText(R.string.save_to_my_account)
        }

        if (arguments != null && requireArguments().containsKey("is_from_bs_choose_card")) {
            bsChooseCard = requireArguments().getBoolean("is_from_bs_choose_card")
        }

        setWatchers()
        setObserver()
        listen()
    }

    /**
     * Handles the result of MigsAuthenticationActivity; any other request code or result code,
     * including a cancelled one, leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.MIGS_REQUEST_CODE) {

            // The returned URL carries the result parameters for either success or failure
            val url = Uri.parse(data?.getStringExtra("3DS_AUTHENTICATION"))

            // Success needs a statusCode containing 200 and a token; for example,
            // statusCode=200&token=abc succeeds, while statusCode=400 or a missing token goes to
            // the failure branch.
            if (url.getQueryParameter("statusCode") != null && url.getQueryParameter("statusCode")
                    ?.contains("200") == true && url.getQueryParameter(
                    "token"
                ) != null
            ) {

                val token = url.getQueryParameter("token")
                val creationDate = url.getQueryParameter("creationDate")
                val statusCode = url.getQueryParameter("statusCode")
                val statusDescription = url.getQueryParameter("statusDescription")
                val lastFourDigits = url.getQueryParameter("lastFourDigits")
                // Builds an AddCardDetail from the query parameters, copying creationDate and
                // statusCode only when they are present.
                val addCardResponseSuccess = AddCardDetail()
                val cardDetails = CardDetail()
                cardDetails.token = token
                cardDetails.lastFourDigits = lastFourDigits
                creationDate?.let { cardDetails.creationDate = it.toLong() }
                addCardResponseSuccess.card = cardDetails
                statusCode?.let { addCardResponseSuccess.statusCode = it.toInt() }
                addCardResponseSuccess.statusDescription = statusDescription
                val result = Gson().toJson(addCardResponseSuccess)
                ZaltevexSdk.getCallback()?.onSuccess("success", result)
            } else {
                val statusCode = url.getQueryParameter("statusCode")
                val statusDescription = url.getQueryParameter("statusDescription")
                // The failure report carries only the status code and description.
                val cardResponseFailed = AddCardDetail()
                statusCode?.let { cardResponseFailed.statusCode = it.toInt() }
                cardResponseFailed.statusDescription = statusDescription
                val result = Gson().toJson(cardResponseFailed)
                ZaltevexSdk.getCallback()?.onFailure(result)
            }
            // Both branches clear the SDK and close the activity after reporting.
            ZaltevexSdk.clearSdk()
            requireActivity().finish()
        }
    }
}
