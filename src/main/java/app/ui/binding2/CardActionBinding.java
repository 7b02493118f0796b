/*
 * Holds a card and the two action buttons inside it, and getRoot returns the card, so showing the
 * binding shows both buttons.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final Button btnPayLater;

    @NonNull
    public final MaterialButton btnPayNow;

    /**
     * The two buttons have different types, so the compiler rejects a call that passes them in
     * swapped order.
     */
    public CardActionBinding(@NonNull MaterialCardView rootView, @NonNull Button btnPayLater,
            @NonNull MaterialButton btnPayNow) {
        this.rootView = rootView;
        this.btnPayLater = btnPayLater;
        this.btnPayNow = btnPayNow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
