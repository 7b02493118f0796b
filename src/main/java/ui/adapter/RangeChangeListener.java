/*
 * Declares callbacks for a RecyclerView range that changed, given by start and count, or moved,
 * given by from, to and count, each with a CarouselItem.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselItem;

public interface RangeChangeListener {
    void onRangeChanged(RecyclerView host, int startPosition,
                        int itemCount, CarouselItem carouselItem);

    void onRangeMoved(RecyclerView host, int from, int to, int itemCount, CarouselItem carouselItem);
}
