// Stand-in for StfalconImageViewer's BuilderData (com.stfalcon.imageviewer, served only outside the
// registries used here): the images to show, their loader, the background colour and the view the
// viewer opens from; only the members the app sets.
package com.stfalcon.imageviewer.viewer.builder;

import android.graphics.Color;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public final class BuilderData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int backgroundColor = Color.BLACK;
    public ImageView transitionView;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
