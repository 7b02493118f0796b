/*
 * Shows a bottom sheet of saved cards and reports the user's choice to a CardSheetListener.
 * Tapping a card in the list stores it in selectedCard and immediately confirms it, which sends it
 * to the listener and dismisses the sheet. The close and done buttons confirm whatever card is
 * currently stored, and the confirm button asks the listener for a new card instead. All child
 * views are reached through getCachedView, whose cache is cleared in onDestroyView.
 */
package ui.choosecard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import adapters.CardsAdapter

import app.resources.LayoutIds
import app.resources.ViewIds

import payment.model.CardDetail

class ChooseCardSheet(private val context: Context?,
                      private val cards: ArrayList<CardDetail>?,
                      private val listener: CardSheetListener?,
                      private val initialCard: CardDetail?): BottomSheetDialogFragment() {

    /**
     * With this constructor, context and listener are null, so onViewCreated dismisses the sheet
     * straight away.
     */
    constructor() : this(null, null, null, null)

    lateinit var rootView: View
    /**
     * Stays null until a card row is tapped; initialCard is never copied here, so closing without
     * tapping reports nothing.
     */
    var selectedCard: CardDetail ?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(LayoutIds.bs_choose_card, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        (view?.parent?.parent?.parent as View).fitsSystemWindows = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the hierarchy being destroyed, so a new view must fill the
        // cache again.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context or listener the sheet cannot fill its list or report a choice, so it
        // closes.
        if (context == null || listener == null) {
            dismiss()
            return
        }
        (getCachedView(ViewIds.ivClose) as ImageView).setOnClickListener { confirmSelection() }
        (getCachedView(ViewIds.tvChooseCardDone) as TextView).setOnClickListener { confirmSelection() }
        (getCachedView(ViewIds.tvConfirm) as TextView).setOnClickListener {
            listener.onNewCard()
            dismiss()
        }
        // A null or empty list shows the empty message and the close icon and hides the done
        // button.
        if (cards == null || cards.isEmpty()) {
            (getCachedView(ViewIds.tvChooseCardDone) as TextView).visibility = View.GONE
            (getCachedView(ViewIds.ivClose) as ImageView).visibility = View.VISIBLE
            (getCachedView(ViewIds.tvEmptyArr) as TextView).visibility = View.VISIBLE
        } else {
            (getCachedView(ViewIds.rvCards) as RecyclerView).adapter = CardsAdapter(context, cards, object: CardsAdapter.CardSelectionListener{
                override fun onCardSelected(card: CardDetail) {
                    selectedCard = card
                    (getCachedView(ViewIds.rvCards) as RecyclerView).adapter!!.notifyDataSetChanged()
                    confirmSelection()
                }

            }, initialCard)
        }
    }

    private fun confirmSelection() {
        selectedCard?.let {
            listener?.onCardSelected(it)
        }
        dismiss()
    }

    // Looks up child views of the fragment's view once and caches them by id.
    fun getCachedView(id: Int): View? {

        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache?.get(id)
        if (view == null) {
            // A missing view returns null and is not cached, so the next call searches again.
            view = getView()?.findViewById(id) ?: return null
            viewCache!![id] = view
        }
        return view
    }

    private var viewCache: HashMap<Int, View>? = null

    interface CardSheetListener {
        fun onCardSelected(card: CardDetail)
        fun onNewCard()
    }

}
