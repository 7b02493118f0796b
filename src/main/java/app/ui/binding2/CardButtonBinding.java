/*
 * Holds a card with a single submit button, and getRoot returns the card so the button appears or
 * goes away together with it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    /**
     * No view lookup happens here; the caller passes both views already found.
     */
    public CardButtonBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
