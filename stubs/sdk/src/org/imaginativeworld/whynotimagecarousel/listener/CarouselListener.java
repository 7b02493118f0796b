// Stand-in for CarouselListener of WhyNotImageCarousel 2.x (org.imaginativeworld.whynotimagecarousel),
// which no registry here serves: supplies and binds the view of an item, and hears its clicks.
package org.imaginativeworld.whynotimagecarousel.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public interface CarouselListener {
    @Nullable
    default ViewBinding onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return null;
    }

    default void onBindViewHolder(@NonNull ViewBinding binding, @NonNull CarouselItem item, int position) {
    }

    default void onClick(int position, @NonNull CarouselItem carouselItem) {
    }

    default void onLongClick(int position, @NonNull CarouselItem carouselItem) {
    }
}
