/*
 * Shows the saved cards returned by the view model in a RecyclerView and lets the user delete one
 * through a confirmation sheet, opened either from the adapter's remove action or by swiping a
 * row. onViewCreated sets up the observers and click handlers first and then asks the view model
 * for all cards. The cards field, the adapter and the inflated root view are shared state: the
 * list observer fills them, and the swipe path reads cards by position and removes from it. A
 * session-expired list response, or back navigation, clears the SDK and finishes the host
 * activity.
 */
package com.zaltevex.fawrypay.ui.manage_cards_module.card_list_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardListViewModel
import app.cards.CardsAdapter
import app.checkout.DialogHelper
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper
import app.payment2.DeleteConfirmSheet
import app.resources.ColorResources
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import payment.model.CardDetail

class CardListFragment : Fragment() {

    /**
     * Holds the list from the last successful response and is null until the first SUCCESS;
     * bsDeleteCard reads and removes cards from it by adapter position.
     */
    var cards: ArrayList<CardDetail>? = null
    lateinit var cardListAdapter: CardsAdapter
    /**
     * Root view inflated in onCreateView, used for every view lookup and as the anchor for finding
     * the NavController.
     */
    lateinit var cardListBinding: View
    private val cardListViewModel: CardListViewModel by viewModels()

    /**
     * Must run after the view exists, since it uses viewLifecycleOwner and requireView; it
     * registers the card list observer, the add-card button and back handling.
     */
    private fun setObserver() {
        cardListViewModel.liveCardsListResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {

                    ZaltevexUtils.dismissLoader()

                    cards = it.data?.cards
                    val root = cardListBinding
                    val empty = root.findViewById<TextView>(ViewIds.tvEmptyArr)
                    // An empty list shows the empty-state text, while a null list hides it just as
                    // a non-empty one does.
                    if (cards != null && cards!!.size == 0) {
                        empty?.visibility = View.VISIBLE
                    } else {
                        empty?.visibility = View.GONE
                    }
                    // A new adapter is built on every SUCCESS and replaces the previous one in the
                    // RecyclerView.
                    cardListAdapter = CardsAdapter(cards, object : CardsAdapter.CardClickListener {
                        override fun removeClick(pos: Int) {
                            // The tapped card is looked up by position in the response list
                            // captured by this update, and only its last four digits are shown,
                            // after the XXXX mask.
                            DialogHelper.deleteConfirmationDialog(
                                requireActivity(),
                                getString(StringIds.sure_delete_card),
                                "XXXX - ${it.data?.cards!![pos].lastFourDigits}",
                                object : DeleteConfirmSheet.OnDeleteClickListener {
                                    override fun onDeleteClicked() {
                                        cardListViewModel.deleteCard(it.data?.cards!![pos])
                                    }
                                }
                            , childFragmentManager)
                        }
                    })

                    val rvCards = cardListBinding.findViewById<RecyclerView>(ViewIds.rvCards)
                    rvCards.adapter = cardListAdapter

                    // The swipe helper is given the card RecyclerView and supplies a single delete
                    // underlay button for each row position.
                    val swipe = object : SwipeHelper(
                        cardListBinding.findViewById(ViewIds.rvCards)
                    ) {
                        override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                            val buttons = listOf(deleteButton(position))
                            return buttons
                        }

                        // A finished swipe opens the delete confirmation for that row, then
                        // notifyDataSetChanged rebinds all rows; the card stays in the list until
                        // a delete succeeds.
                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
                            super.onSwiped(viewHolder, position)
                            bsDeleteCard(viewHolder.adapterPosition)
                            val rcCards = cardListBinding.findViewById<RecyclerView>(ViewIds.rvCards)
                            rcCards.adapter?.notifyDataSetChanged()
                        }
                    }

                    // Each SUCCESS attaches a new ItemTouchHelper, built on this swipe object, to
                    // the same RecyclerView.
                    val deleteItemTouchHelper = ItemTouchHelper(swipe);
                    deleteItemTouchHelper.attachToRecyclerView(cardListBinding.findViewById<RecyclerView>(ViewIds.rvCards))
                }
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()

                    // The session counts as expired when the status code is 403 or the message
                    // contains the HTTP 403 phrase; orEmpty lets the text check run on a null
                    // message.
                    if (it.statusCode == 403 || it.message.orEmpty()
                            .contains("HTTP 403 Forbidden")
                    ) {
                        Toast.makeText(
                            requireContext(),
                            getString(StringIds.session_expired_error),
                            Toast.LENGTH_LONG
                        ).show()
                        // Clears SDK state and then closes the host activity, which ends this
                        // screen.
                        ZaltevexSdk.clearSdk()
                        requireActivity().finish()
                    } else {
                        // Other errors show the message both in the empty-state text view and as a
                        // long toast.
                        val root = cardListBinding
                        val empty = root.findViewById<TextView>(ViewIds.tvEmptyArr)
                        empty?.text = it.message.toString()
                        empty?.visibility = View.VISIBLE
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        requireView().findViewById<TextView>(ViewIds.btnConfirm).setOnClickListener {
            // Navigates to the add-card screen through the NavController that owns the inflated
            // root view.
            Navigation.findNavController(cardListBinding)
                .navigate(ViewIds.action_cardList_to_addCardDetails)
        }

        // Enabled from the start, this replaces the default back behaviour: it reports onFailure
        // with Finished to the SDK callback when one is set, then clears the SDK and finishes the
        // activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ZaltevexSdk.callback?.onFailure("Finished")
                ZaltevexSdk.clearSdk()
                requireActivity().finish()
            }
        }
        // Registered with the activity as lifecycle owner, so it stays active for the activity's
        // lifetime rather than this fragment view's.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)

        requireView().findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            onBackClick()
        }
    }

    /**
     * Builds the Delete underlay button drawn behind a swiped row, with text size 14 and the red
     * colour resource.
     */
    private fun deleteButton(pos: Int): SwipeHelper.UnderlayButton {

        return SwipeHelper.UnderlayButton(
            requireActivity(),
            requireContext().getString(StringIds.delete),
            (14).toFloat(),
            ColorResources.modrant_red,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {

                }
            })
    }

    /**
     * Confirms and performs deletion of the card at pos in the cards field, and does nothing while
     * cards is null.
     */
    private fun bsDeleteCard(pos: Int) {
        if (cards != null) {
            DialogHelper.deleteConfirmationDialog(requireActivity(),
                getString(StringIds.sure_delete_card),
                "XXXX - ${cards!![pos].lastFourDigits}",
                object : DeleteConfirmSheet.OnDeleteClickListener {
                    override fun onDeleteClicked() {
                        cardListViewModel.deleteCard(cards!![pos])
                        // The delete result is observed only after the user confirms, with the
                        // activity as owner, and this observer is removed after the first SUCCESS
                        // or ERROR.
                        cardListViewModel.deleteCardLive.observe(requireActivity()) {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    ZaltevexUtils.dismissLoader()
                                    // Removes the card at pos from cards, then sets the
                                    // empty-state text and refreshes the adapter.
                                    cards!!.remove(cards!![pos])
                                    if (cards != null && cards!!.size == 0) {
                                        requireView().findViewById<TextView>(ViewIds.tvEmptyArr).visibility =
                                            View.VISIBLE
                                    } else {
                                        requireView().findViewById<TextView>(ViewIds.tvEmptyArr).visibility =
                                            View.GONE
                                    }
                                    cardListAdapter.notifyDataSetChanged()
                                }

                                Status.ERROR -> {
                                    ZaltevexUtils.dismissLoader()
                                    // Unlike the list error path, a session-expired delete only
                                    // shows a toast and keeps the activity open.
                                    if (it.statusCode == 403 || it.message.orEmpty()
                                            .contains("HTTP 403 Forbidden")
                                    ) {
                                        ToastHelper.showToast(
                                            requireActivity(),
                                            requireActivity().getString(StringIds.session_expired_error)
                                        )
                                    } else {
                                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                                    }
                                }

                                Status.LOADING -> {
                                    ZaltevexUtils.showAppLoader(requireContext())
                                    // keep observing until the delete request finishes
                                    return@observe
                                }
                            }
                            // Reached only after SUCCESS or ERROR, because LOADING returns early;
                            // removing all activity-owned observers keeps this one from handling
                            // later delete results.
                            cardListViewModel.deleteCardLive.removeObservers(requireActivity())
                        }
                    }
                }, childFragmentManager)
        }
    }

    /**
     * Goes through the activity's onBackPressed, which reaches the dispatcher callback registered
     * in setObserver.
     */
    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        cardListBinding = inflater.inflate(LayoutIds.fragment_card_list, container, false)
        return cardListBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and click handlers are set before getAllCards is called, so every state the
        // request posts is handled.
        setObserver()
        cardListViewModel.getAllCards()
    }
}
