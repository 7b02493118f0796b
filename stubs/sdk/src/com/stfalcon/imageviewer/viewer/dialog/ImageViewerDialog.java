// Stand-in for StfalconImageViewer's ImageViewerDialog (com.stfalcon.imageviewer, served only outside
// the registries used here): a full-screen dialog on the builder's background colour showing the
// first image through the builder's loader (no paging, zoom or opening animation).
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public final class ImageViewerDialog<T> {
    public final Dialog dialog;
    public boolean animateOpening;

    public ImageViewerDialog(Context context, BuilderData<T> builderData) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(builderData.backgroundColor);
        if (!builderData.images.isEmpty()) {
            builderData.imageLoader.loadImage(imageView, builderData.images.get(0));
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imageView);
    }
}
