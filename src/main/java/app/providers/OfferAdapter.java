/*
 * Carousel callback that creates and fills the item views of the offers carousel on the TPA home
 * screen. onCreateViewHolder inflates a CarouselItemBinding. onBindViewHolder loads the image with
 * Glide, sets the caption and attaches a click listener that holds both the offer and carousel
 * lists. The library's own click callbacks do nothing, so taps are handled only through that
 * per-item listener.
 */
package app.providers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.adapter.AdapterClickListener;

import app.ui.binding2.CarouselItemBinding;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;
import com.lorvonex.se7etak.model.OfferModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferAdapter implements CarouselListener {
    public final HomeTpaFragment fragment;
    public final List<CarouselItem> items;
    /**
     * Passed together with items to every item's click listener; this class never checks the two
     * lists against each other.
     */
    public final List<OfferModel> offers;

    public OfferAdapter(HomeTpaFragment homeTpaFragment, List<OfferModel> list, List<CarouselItem> list2) {
        this.fragment = homeTpaFragment;
        this.offers = list;
        this.items = list2;
    }

    @Override
    public void onClick(int position, CarouselItem carouselItem) {}

    @Override
    public void onLongClick(int position, CarouselItem carouselItem) {}

    @Override
    public void onBindViewHolder(ViewBinding binding, CarouselItem carouselItem, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The cast holds because onCreateViewHolder below always returns a CarouselItemBinding.
        CarouselItemBinding carouselItemBinding = (CarouselItemBinding) binding;
        // Glide.with(fragment) ties the load to the fragment's lifecycle, so pending requests stop
        // when the fragment is destroyed.
        Glide.with(this.fragment).load(carouselItem.getImageUrl()).into(carouselItemBinding.ivOffer);
        carouselItemBinding.tvOffer.setText(carouselItem.getCaption());
        // A new listener is attached on every bind, so a recycled view always refers to the item
        // it currently shows.
        carouselItemBinding.rootView.setOnClickListener(new AdapterClickListener(this.offers, this.items, carouselItem));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return CarouselItemBinding.inflate(layoutInflater, viewGroup, false);
    }
}
