/*
 * Shows a bottom sheet where the user types a card number and expiry date, checks them when
 * Confirm is tapped, and passes a CardDetail2 to the callback. onCreateView inflates the layout
 * and stores it in cardDetailsView, onViewCreated wires Cancel, the expiry formatter and Confirm,
 * and onActivityCreated reads cardDetailsView afterwards, so it depends on onCreateView having run
 * first.
 */
package app.ui4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import app.checkout.CardExpiryTextWatcher
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payment.model.CardDetail2

class CardDetailsBottomSheet(
    @JvmField val callback: Callback?
) : BottomSheetDialogFragment() {
    /**
     * Android re-creates fragments through this constructor, which leaves callback null, so a
     * re-created sheet dismisses itself in onViewCreated.
     */
    constructor() : this(null)

    /**
     * Assigned only in onCreateView; reading it before then throws.
     */
    lateinit var cardDetailsView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (callback == null) {
            dismiss()
            return
        }
        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener { dismiss() }
        requireView().findViewById<EditText>(ViewIds.etCardNumber).addTextChangedListener { }
        requireView().findViewById<EditText>(ViewIds.etExpiryDate).addTextChangedListener(
            CardExpiryTextWatcher(requireView().findViewById(ViewIds.etExpiryDate), null)
        )
        requireView().findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener {
            // Spaces are removed, so "4111 1111" becomes "41111111"; other separators are kept.
            val cardNumber = requireView().findViewById<EditText>(ViewIds.etCardNumber).text.toString()
                .removeWhitespaces()
            // The text is split on "/", so "a/b" gives ["a","b"]; an empty field gives [""], which
            // the blank check on index 0 rejects.
            val expiryDate = requireView().findViewById<EditText>(ViewIds.etExpiryDate).text.toString()
                .getDateSplitted()

            // Only blankness is tested here, so any non-blank text counts as a card number.
            if (cardNumber.isBlank()) {
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.error_enter_a_valid_card_number),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (expiryDate.isEmpty() || expiryDate[0].isBlank()) {
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.error_valid_expiry_date),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The sheet closes only when both checks pass; the payment screen pays with the card.
                callback.payWithCardDetails(CardDetail2(cardNumber, null, expiryDate.getOrNull(1), expiryDate[0], null))
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.bs_card_details, container, false)
        cardDetailsView = view
        return view
    }

    fun String.removeWhitespaces(): String {
        return replace(" ", "")
    }

    /**
     * split never returns an empty list, so only the catch path returns emptyList(), which Confirm
     * treats as an invalid date.
     */
    fun String.getDateSplitted(): List<String> {
        return try {
            var expiryDate = this.split("/")
            expiryDate
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(StringIds.error_valid_expiry_date),
                Toast.LENGTH_SHORT
            ).show()
            emptyList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the sheet lay out under the navigation bar, and turns off fitsSystemWindows on the
        // third ancestor of the sheet's view.
        cardDetailsView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        (view?.parent?.parent?.parent as View).fitsSystemWindows = false
    }

    /** A view of the sheet by id (the card dispatcher listeners.ClickHandler reads the fields through it). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** The payment screen's side: a card saved from the sheet, or one to pay with. */
    interface Callback {
        fun onCardSaved(card: CardDetail2)
        // Receives the card built by Confirm: index 1 of the split date, or null when the text has
        // no slash, goes third, and index 0 goes fourth.
        fun payWithCardDetails(card: CardDetail2)
    }
}
