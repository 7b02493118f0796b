/*
 * Holds a card view and the button inside it so callers reach both without lookups; getRoot hands
 * back the card, and the constructor is the only place the two final fields are set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Contains:
 * - Single Card (with button)
 */
public final class CardButtonBinding2 implements ViewBinding {

    // ================== Root ==================
    @NonNull
    public final MaterialCardView rootCard;

    // ================== Content ==================
    @NonNull
    public final MaterialButton actionButton;

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    /**
     * The button argument is stored as actionButton; no lookup or check happens here, so the
     * caller must have found both views already.
     */
    public CardButtonBinding2(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialButton button
    ) {

        this.rootCard = rootCard;

        this.actionButton = button;
    }


}
