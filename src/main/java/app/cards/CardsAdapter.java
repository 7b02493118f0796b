/*
 * Shows a list of saved payment cards in a RecyclerView. Each row is inflated from the
 * manage-cards item layout and filled by the view holder's bind with a masked number, the holder
 * name and a brand icon. The adapter stores the list and a removal callback it is given, and it
 * only reads the list, never changes it.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import payment.model.CardDetail;

public final class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {
    private final ArrayList<CardDetail> list;
    private final CardClickListener clickCallBacks;

    /**
     * Callback for removing the card at an adapter position; in this adapter it is only stored and
     * returned by getClickCallBacks.
     */
    public interface CardClickListener {
        void removeClick(int position);
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Brands are checked in order and the first match wins. If no brand matches, the icon view
         * is cleared.
         */
        public final void bind(CardDetail item) {
            ((TextView) this.itemView.findViewById(ViewIds.tvCardNumber)).setText("xxx-" + item.getLastFourDigits());
            ((TextView) this.itemView.findViewById(ViewIds.tv_card_holder)).setText(item.getCardHolderName());
            // Brand names are compared case-sensitively because ignoreCase is false, so
            // "mastercard" gets no icon, and a null brand matches nothing and clears the icon. The
            // number shows only the last four digits after a fixed prefix: "4242" appears as
            // "xxx-4242".
            if (StringsKt.equals(item.getBrand(), "MasterCard", false)) {
                ((AppCompatImageView) this.itemView.findViewById(ViewIds.ivCardType)).setImageResource(DrawableResources.ic_mastercard);
            } else if (StringsKt.equals(item.getBrand(), "VisaCard", false) || StringsKt.equals(item.getBrand(), "Visa Card", false)) {
                ((AppCompatImageView) this.itemView.findViewById(ViewIds.ivCardType)).setImageResource(DrawableResources.ic_visa);
            } else if (StringsKt.equals(item.getBrand(), "Beanos Card", false)) {
                ((AppCompatImageView) this.itemView.findViewById(ViewIds.ivCardType)).setImageResource(DrawableResources.beanos_icon);
            } else {
                ((AppCompatImageView) this.itemView.findViewById(ViewIds.ivCardType)).setImageDrawable(null);
            }
        }
    }

    public CardsAdapter(ArrayList<CardDetail> arrayList, CardClickListener clickCallBacks) {
        this.list = arrayList;
        this.clickCallBacks = clickCallBacks;
    }

    public final ArrayList<CardDetail> getList() {
        return this.list;
    }

    public final CardClickListener getClickCallBacks() {
        return this.clickCallBacks;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_manage_cards, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        ArrayList<CardDetail> arrayList = this.list;
        // A null list counts as zero rows, so list.get is never reached with a null list.
        return !(arrayList == null || arrayList.isEmpty()) ? this.list.size() : 0;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Position always falls within 0..size-1 because getItemCount reports the list's size.
        CardDetail cardDetail = (CardDetail) this.list.get(position);
        holder.bind(cardDetail);
    }
}
