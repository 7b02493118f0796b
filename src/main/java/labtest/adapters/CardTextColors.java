package labtest.adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * Tiny helper shared across the adapters in this package:
 * paints an {@link AppCompatTextView} with a color resolved
 * from a {@link MaterialCardView}'s context.
 */
public final class CardTextColors {

    /**
     * Color is resolved through the card's context, so that context's theme decides the value;
     * colorRes must be a color resource.
     */
    public static void applyTextColor(
            MaterialCardView card,
            int colorRes,
            AppCompatTextView textView
    ) {
        textView.setTextColor(ContextCompat.getColor(card.getContext(), colorRes));
    }
}
