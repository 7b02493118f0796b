/*
 * Binds an already inflated card that shows a title and a chosen value, with an arrow icon and an
 * inner layout. bind checks four child ids in turn and stops at the first missing one, throwing
 * with its resource name. On success the card root is stored as both rootView and secondCard.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class CardChoiceBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * When built through bind, this is the same object as rootView.
     */
    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final TextView choiceText;

    @NonNull
    public final TextView titleText;

    public CardChoiceBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView secondCard,
            @NonNull ImageView arrowIcon,
            @NonNull ConstraintLayout layout,
            @NonNull TextView choiceText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.secondCard = secondCard;
        this.choiceText = choiceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardChoiceBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException rather than with the missing-view message.
        MaterialCardView cardView = (MaterialCardView) rootView;

        // id is updated before each lookup, so after a break it names exactly the view that was
        // not found.
        missingId: {
            id = R.id.image_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.layout_city;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.text_choice;
            TextView choiceText = ViewBindings.findChildViewById(rootView, id);
            if (choiceText == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardChoiceBinding(
                    cardView,
                    cardView,
                    arrowIcon,
                    layout,
                    choiceText,
                    titleText);
        }
        // getResourceName gives the full package:type/entry form of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
