/*
 * Binds a card-with-title layout whose root is a MaterialCardView, keeping the root, an image and
 * a title text view. bind checks three children in turn (an arrow image, the card image and the
 * title) and throws naming the first one absent; when all are found it builds the binding. The
 * root is exposed twice, as rootView and as cardView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTitleBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView imageCardView;

    @NonNull
    public final MaterialTextView textCardViewTitle;

    public CardTitleBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageArrow,
            @NonNull AppCompatImageView imageCardView,
            @NonNull MaterialTextView textCardViewTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageCardView = imageCardView;
        this.textCardViewTitle = textCardViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTitleBinding bind(@NonNull View rootView) {
        // cardView is the root itself, cast rather than looked up, so it is the same object as
        // rootView; the cast throws ClassCastException before any lookup if the root is another
        // view type.
        MaterialCardView cardView = (MaterialCardView) rootView;
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.image_arrow;
            AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_card_view;
            AppCompatImageView imageCardView = ViewBindings.findChildViewById(rootView, id);
            if (imageCardView == null) {
                break missingId;
            }

            id = R.id.text_card_view_title;
            MaterialTextView textCardViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textCardViewTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null views.
            return new CardTitleBinding((MaterialCardView) rootView, cardView, imageArrow,
                    imageCardView, textCardViewTitle);
        }
        // Turns the numeric ID left from the failed lookup into its full resource name, in
        // package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
