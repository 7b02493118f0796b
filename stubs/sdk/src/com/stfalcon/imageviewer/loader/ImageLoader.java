// Stand-in for StfalconImageViewer's ImageLoader (com.stfalcon.imageviewer, served only outside the
// registries used here): the app's loader puts one image into the viewer's image view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
