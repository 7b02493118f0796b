// Stand-in for ImageCarousel of WhyNotImageCarousel 2.x (org.imaginativeworld.whynotimagecarousel),
// which no registry here serves: a plain view that keeps its items and current position and shows
// the current item through the listener's view binding (no scrolling, autoplay or indicator).
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousel extends ConstraintLayout implements LifecycleObserver {
    private final List<CarouselItem> data = new ArrayList<>();
    private int currentPosition = -1;
    private CarouselListener carouselListener;

    public ImageCarousel(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void registerLifecycle(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void setData(@NonNull List<CarouselItem> data) {
        this.data.clear();
        this.data.addAll(data);
        currentPosition = data.isEmpty() ? -1 : 0;
        showCurrentItem();
    }

    @Nullable
    public CarouselListener getCarouselListener() {
        return carouselListener;
    }

    public void setCarouselListener(@Nullable CarouselListener carouselListener) {
        this.carouselListener = carouselListener;
        showCurrentItem();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Positions outside the items are ignored, as the carousel cannot scroll to them. */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < data.size()) {
            currentPosition = position;
            showCurrentItem();
        }
    }

    private void showCurrentItem() {
        removeAllViews();
        if (carouselListener == null || currentPosition < 0) {
            return;
        }
        ViewBinding binding = carouselListener.onCreateViewHolder(LayoutInflater.from(getContext()), this);
        if (binding != null) {
            addView(binding.getRoot());
            carouselListener.onBindViewHolder(binding, data.get(currentPosition), currentPosition);
        }
    }
}
