/*
 * Binds carousel items on the LCA home screen. It inflates a CarouselItemBinding for each cell,
 * loads the item's image URL into it with Glide and sets the caption text. Drop and release events
 * are accepted but ignored.
 */
package app.navigation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;

import app.ui.binding2.CarouselItemBinding;
import carousel.CarouselItem;
import carouselbinding.CarouselBinder;

public final class HomeServiceAdapterDelegate implements CarouselBinder {
    public final HomeLcaFragment fragment;

    public HomeServiceAdapterDelegate(HomeLcaFragment homeLcaFragment) {
        this.fragment = homeLcaFragment;
    }

    /**
     * No-op: dropping an item triggers nothing on this screen.
     */
    @Override
    public void onItemDropped(int position, CarouselItem carouselItem) {
    }

    /**
     * No-op as well; releasing an item has no effect.
     */
    @Override
    public void onItemReleased(int position, CarouselItem carouselItem) {
    }

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the carousel adds the view to its parent itself.
        return CarouselItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(ViewBinding binding, CarouselItem carouselItem, int position) {
        CarouselItemBinding itemBinding = (CarouselItemBinding) binding;
        // Glide is scoped to the fragment, so image loads follow the fragment's lifecycle.
        Glide.with(this.fragment).load(carouselItem.imageUrl).into(itemBinding.offerImage);
        itemBinding.offerText.setText(carouselItem.caption);
    }
}
