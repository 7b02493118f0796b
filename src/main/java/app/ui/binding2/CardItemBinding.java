/*
 * Binds an already inflated card that holds two images, a title and a description inside nested
 * layouts. bind walks six child ids in a fixed order and fails on the first absent one with a
 * NullPointerException naming it. The two container layouts are checked for presence and passed
 * in, while the constructor stores the card, the images and the texts.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * bind fills this from the same card as rootView.
     */
    @NonNull
    public final MaterialCardView secondCard;

    /**
     * Filled from the view with id image_arrow; rightIcon comes from image_card_view.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The parameters follow bind's lookup order, except that descriptionText comes before
     * titleText. Both are TextView, so swapping them at a call site still compiles but binds the
     * texts crosswise.
     */
    public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView secondCard,
            @NonNull ConstraintLayout layout, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull LinearLayoutCompat layoutCompat,
            @NonNull TextView descriptionText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.secondCard = secondCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        MaterialCardView cardView = (MaterialCardView) rootView;

        // The order of lookups decides which id is reported when several are absent: the first
        // missing one in this sequence wins.
        missingId: {
            id = R.id.constraint;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.image_card_view;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.linear_title_desc;
            LinearLayoutCompat layoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompat == null) {
                break missingId;
            }

            id = R.id.text_card_view_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.text_card_view_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardItemBinding(cardView, cardView, layout, leftIcon, rightIcon,
                    layoutCompat, descriptionText, titleText);
        }
        // Reached only through a break, with id holding the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
