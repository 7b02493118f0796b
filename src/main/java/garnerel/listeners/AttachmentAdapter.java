/*
 * Shows attachments as image tiles in a RecyclerView, picking for each item a PDF icon, a
 * Glide-loaded remote image or a local URI image. onCreateViewHolder inflates the tile and binds
 * its image and close button. onBindViewHolder fills the tile and gives the close button an
 * AttachmentClickListener built from the adapter, the attachment and its position. The adapter
 * stores the list passed in, so getItemCount follows changes made to that list.
 */
package garnerel.listeners;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ViewInflater;
import app.ui.binding2.ImageActionBinding;

import com.lorvonex.core.model.Attachment;
import com.lorvonex.se7etak.R;

import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    public final List<Attachment> attachments;

    public final Function2<Attachment, Integer, Unit> onItemClick;

    public AttachmentAdapter(List<Attachment> listItems, Function2<? super Attachment, ? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        this.attachments = listItems;
        this.onItemClick = (Function2<Attachment, Integer, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null entry binds nothing, so the tile keeps whatever the layout or an earlier bind
        // set.
        Attachment attachment = attachments.get(position);
        if(attachment!=null){
            Attachment currentAttachment = attachment;
            Intrinsics.checkNotNullParameter(currentAttachment, "attachment");

            Uri uri = Uri.parse(currentAttachment.path);

            String extension = CollectionsKt.last(StringsKt.split(CollectionsKt.last(StringsKt.split(currentAttachment.path, new String[]{"/"},
                    false, 0)), new String[]{"."}, false, 0));

            // PDFs are checked first, so a remote PDF link gets the icon rather than a Glide load;
            // other paths starting with http, case-sensitively, go to Glide, and everything else
            // is read as a local URI.
            if(Intrinsics.areEqual(extension,"application/pdf")||"pdf".equalsIgnoreCase(extension)){
                (holder.binding.image).setImageResource(R.drawable.img_pdf_holder);
            }else if(StringsKt.startsWith(currentAttachment.path,"http",false)){
                com.bumptech.glide.Glide.with(holder.itemView).load(currentAttachment.path).placeholder(R.drawable.placeholder).into(holder.binding.image);
            }else{
                (holder.binding.image).setImageURI(uri);
            }
            (holder.binding.closeButton).setOnClickListener(new AttachmentClickListener(AttachmentAdapter.this,attachment,position));
        }
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflater.inflate(parent, R.layout.image_item, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId tracks which lookup is running, so the exception below names the first
        // required view that the layout lacks.
        int missingId = R.id.iv_attachment_image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_attachment_image);
        if (image != null) {
            missingId = R.id.iv_remove_attachment;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.iv_remove_attachment);
            if (closeButton != null) {
                ImageActionBinding binding = new ImageActionBinding(layout, layout, image, closeButton);
                return new AttachmentViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        public final ImageActionBinding binding;

        public AttachmentViewHolder(ImageActionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}
