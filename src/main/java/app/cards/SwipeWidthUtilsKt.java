/*
 * Totals the intrinsic widths of a list of swipe underlay buttons, which is the space they need
 * side by side; an empty list returns 0 at once.
 */
package app.cards;

import com.zaltevex.fawrypay.ui.manage_cards_module.card_list_frag.SwipeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SwipeWidthUtilsKt {
    public static final float intrinsicWidth(List<SwipeHelper.UnderlayButton> list) {
        if (list.isEmpty()) {
            return 0.0f;
        }
        // Widths are collected first and then summed from left to right, so buttons 48 and 64 wide
        // give 112.
        ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<SwipeHelper.UnderlayButton> it = list.iterator();
        while (it.hasNext()) {
            widths.add(Float.valueOf(it.next().getIntrinsicWidth()));
        }
        Iterator widthIterator = widths.iterator();
        if (widthIterator.hasNext()) {
            Object sum = widthIterator.next();
            while (widthIterator.hasNext()) {
                sum = Float.valueOf(((Number) sum).floatValue() + ((Number) widthIterator.next()).floatValue());
            }
            return ((Number) sum).floatValue();
        }
        throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
}
