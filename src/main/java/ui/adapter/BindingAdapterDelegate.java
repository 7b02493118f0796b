/*
 * Declares four callbacks: one inflates a ViewBinding from a LayoutInflater and parent, one binds
 * a CarouselItem and its position, and two report attach and detach.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import carousel.CarouselItem;

public interface BindingAdapterDelegate {
    ViewBinding inflateBinding(
            LayoutInflater layoutInflater, ViewGroup parent);

    void bindViewBinding(ViewBinding viewBinding,
                         CarouselItem item, int position);

    void onItemAttached(int position, CarouselItem item);

    void onItemDetached(int position, CarouselItem item);
}
