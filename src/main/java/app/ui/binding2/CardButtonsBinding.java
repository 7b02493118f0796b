/*
 * Bundles a card root with its positive and negative buttons and a message text, so a caller can
 * wire up both choices from one object. The constructor only stores the references it is given;
 * nothing is looked up or checked here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonsBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final TextView messageText;

    public CardButtonsBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The card itself is the root returned to whoever attaches this view.
        return rootView;
    }
}
