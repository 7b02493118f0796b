/*
 * Sets targetView's stroke to a color resource resolved through sourceView's context; the two
 * views may differ.
 */
package app.adapter;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHelper {
    public static void setCardStrokeColor(MaterialCardView sourceView, int colorRes, MaterialCardView targetView) {
        targetView.setStrokeColor(ContextCompat.getColor(sourceView.getContext(), colorRes));
    }
}
