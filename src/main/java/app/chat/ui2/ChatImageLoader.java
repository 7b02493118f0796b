package app.chat.ui2;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;

/**
 * Loads a chat image into the full-screen viewer, through Glide on the message row's context.
 */
public final class ChatImageLoader implements ImageLoader<String> {
    public final ConstraintLayout layout;

    public ChatImageLoader(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public void loadImage(ImageView imageView, String image) {
        Glide.with(layout.getContext()).load(image).into(imageView);
    }
}
