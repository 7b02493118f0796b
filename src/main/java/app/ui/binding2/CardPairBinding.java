/*
 * Groups a root card, a second card and a caption view into one holder, with getRoot returning the
 * root card to whoever attaches the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Instances are built directly through the constructor, after the caller has found the three views
 * itself.
 */
public final class CardPairBinding implements ViewBinding {

    // ================== Root ==================
    @NonNull
    public final MaterialCardView rootCard;

    // ================== Card ==================
    @NonNull
    public final MaterialCardView leftCard;


    // ================== Caption ==================
    @NonNull
    public final TextView captionText;

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    /**
     * caption is stored as captionText; getRoot() returns rootCard, the first argument.
     */
    public CardPairBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialCardView leftCard,
            @NonNull TextView caption
    ) {

        this.rootCard = rootCard;
        // leftCard and rootCard share the MaterialCardView type, so swapping the first two
        // arguments still compiles but makes getRoot return the other card.
        this.leftCard = leftCard;

        this.captionText = caption;
    }


}
