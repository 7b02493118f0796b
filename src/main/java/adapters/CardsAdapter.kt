package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import payment.model.CardDetail

/**
 * The saved cards of the choose-card sheet: one row per card (its last four digits), the card the
 * payment screen holds marked selected; a tap hands the row's card to the listener.
 */
class CardsAdapter(
    private val context: Context,
    private val cards: ArrayList<CardDetail>?,
    private val listener: CardSelectionListener,
    private val selectedCard: CardDetail?
) : RecyclerView.Adapter<CardsAdapter.CardViewHolder>() {

    interface CardSelectionListener {
        fun onCardSelected(card: CardDetail)
    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = cards?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_choose_card, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards!![position]
        holder.itemView.findViewById<TextView>(ViewIds.tvCardNumber).text =
            context.getString(StringIds.choose_card_ending, card.lastFourDigits)
        holder.itemView.isSelected = selectedCard != null && selectedCard.token == card.token
        holder.itemView.setOnClickListener { listener.onCardSelected(card) }
    }
}
