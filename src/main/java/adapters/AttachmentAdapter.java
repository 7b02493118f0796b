/*
 * Shows a list of picked files in a RecyclerView, one card per Attachment, with a PDF placeholder
 * or the file's own image as the preview. The rows come from attachments. The host replaces that
 * list through setAttachments and shrinks it through removeAttachment, while onBindViewHolder
 * reads it by position. Each card's cancel icon is wired to an AdapterClickListener that receives
 * this adapter, the item and the holder.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AdapterClickListener;

import app.ui.binding2.SelectedFileItemBinding;
import com.lorvonex.core.model.Attachment;
import com.lorvonex.se7etak.R;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    /**
     * Callback taking an attachment and an int; the constructor casts its wildcard-typed argument
     * to this exact type, and the methods here never call it themselves.
     */
    public final Function2<Attachment, Integer, Unit> onItemClick;
    /**
     * Starts as an empty ArrayList; after setAttachments it is the caller's own list object, so
     * removeAttachment changes that same list.
     */
    public List<Attachment> attachments;

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SelectedFileItemBinding binding = SelectedFileItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new AttachmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Attachment attachment = attachments.get(position);
        Intrinsics.checkNotNullParameter(attachment, "attachment");

        SelectedFileItemBinding binding = holder.binding;
        AttachmentAdapter adapter = AttachmentAdapter.this;

        String path = attachment.path;
        Intrinsics.checkNotNullParameter(path, "<this>");
        // Keeps only the text after the last "/", so "/files/scan.jpg" gives "scan.jpg"; a path
        // with no "/" is used whole.
        String filename = CollectionsKt.last(StringsKt.split(path, new String[]{"/"}, false, 0));
        Intrinsics.checkNotNullParameter(filename, "<this>");
        // Takes the text after the last ".", so "scan.report.pdf" gives "pdf". A name with no "."
        // is compared whole. The test ignores case, so "PDF" also gets the PDF placeholder.
        String extension = CollectionsKt.last(StringsKt.split(filename, new String[]{"."}, false, 0));
        if (Intrinsics.areEqual(extension, "application/pdf") || "pdf".equalsIgnoreCase(extension)) {
            binding.chosenImage.setImageResource(R.drawable.img_pdf_holder);
        } else {
            AppCompatImageView imageView = binding.chosenImage;
            // Any non-PDF file goes to the image view as a file URI built from attachment.file,
            // not from path.
            Uri uri = Uri.fromFile(attachment.file);
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
            imageView.setImageURI(uri);
        }

        binding.cancelImage.setOnClickListener(new AdapterClickListener(adapter, attachment, holder));
    }


    // Each position gets its own view type, so holders are not reused across items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public AttachmentAdapter(Function2<? super Attachment, ? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function2<Attachment, Integer, Unit>)onItemClick;
        this.attachments = new ArrayList();
    }

    /**
     * Removes the first element equal to the given attachment and redraws every row, since the
     * positions after it shift down by one; an attachment not in the list leaves it unchanged but
     * still triggers the redraw.
     */
    public final void removeAttachment(Attachment attachment) {
        attachments.remove(attachment);
        notifyDataSetChanged();
    }

    public final void setAttachments(List<Attachment> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        attachments = list;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final SelectedFileItemBinding binding;

        public AttachmentViewHolder(@NonNull SelectedFileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
