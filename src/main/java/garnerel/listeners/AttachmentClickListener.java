/*
 * Serves two unrelated clicks with one View.OnClickListener type, chosen by the constructor used.
 * Action 0 carries an adapter and an attachment and calls the adapter's onItemClick callback.
 * Action 1 carries a carousel listener and an item and calls its onClick. owner and item are
 * stored as Object and cast back in onClick, and only the action set by the constructor keeps
 * those casts matching.
 */
package garnerel.listeners;

import android.view.View;

import com.lorvonex.core.model.Attachment;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object item;
    public final int position;

    public AttachmentClickListener(AttachmentAdapter attachmentAdapter, Attachment attachment, int position) {
        this.action = 0;
        this.owner = attachmentAdapter;
        this.item = attachment;
        this.position = position;
    }

    public AttachmentClickListener(CarouselListener listener, int position, CarouselItem carouselItem) {
        this.action = 1;
        this.owner = listener;
        this.position = position;
        this.item = carouselItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            CarouselListener listener = (CarouselListener) this.owner;
            int position = this.position;
            CarouselItem carouselItem = (CarouselItem) this.item;
            // Each branch null-checks its captured values before use, so a null owner or item
            // fails here rather than inside the callback.
            Intrinsics.checkNotNullParameter(listener, "$this_apply");
            Intrinsics.checkNotNullParameter(carouselItem, "$item");
            listener.onClick(position, carouselItem);
        } else {
            AttachmentAdapter attachmentAdapter = (AttachmentAdapter) this.owner;
            Attachment attachment = (Attachment) this.item;
            int position = this.position;
            Intrinsics.checkNotNullParameter(attachmentAdapter, "this$0");
            Intrinsics.checkNotNullParameter(attachment, "$attachment");
            attachmentAdapter.onItemClick.invoke(attachment, position);
        }
    }
}
