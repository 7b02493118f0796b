/*
 * Lists the chosen attachment files in a RecyclerView, followed by an add tile while the list
 * holds fewer than maxAttachments entries. View type 1 rows show either a PDF placeholder or the
 * file's image, plus a cancel button. View type 2 is the add tile, whose click goes to a
 * ClickHandler built with this adapter. Both the view type and the item count are derived from the
 * attachments list, so after that list changes the adapter must be notified for the rows to match.
 */
package app.navigation2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.core.model.Attachment;
import com.lorvonex.se7etak.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterClickListener;
import app.labs.tests.ClickHandler;
import app.ui.binding2.ItemAddItemBinding;
import app.ui.binding2.SelectedFileItemBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.splash.util.CommonUtils;
import kotlin.Unit;

public final class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Function0<Unit> onAddClick;
    public final Function2<Attachment, Integer, Unit> onAttachmentClick;
    /**
     * The cap on attachments; once the list reaches this size, getItemCount drops the add slot.
     */
    public final int maxAttachments;
    /**
     * Can be replaced from outside and starts empty, so a new adapter has one item when
     * maxAttachments is above zero and none otherwise.
     */
    public List<Attachment> attachments;

    public AttachmentAdapter(
            Function0<Unit> onAddClick,
            Function2<? super Attachment, ? super Integer, Unit> onAttachmentClick,
            int maxAttachments
    ) {
        this.onAddClick = onAddClick;
        this.onAttachmentClick = (Function2<Attachment, Integer, Unit>) onAttachmentClick;
        this.maxAttachments = maxAttachments;
        this.attachments = new ArrayList<>();
    }

    // The slot after the last attachment holds the add button
    @Override
    public int getItemViewType(int position) {
        return position == CommonUtils.lastIndex(attachments) + 1 ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Type 1 uses the generated binding. Any other type builds the add-tile binding by hand,
        // looking up its single child view.
        if (viewType == 1) {
            SelectedFileItemBinding binding = SelectedFileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new AttachmentViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_item, parent, false);
            AppCompatImageView imageFirstChosenPhoto = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.image_first_chosen_photo);
            // If the layout lacks image_first_chosen_photo, this fails at once with the resource
            // name in the message instead of building a binding with a null view.
            if (imageFirstChosenPhoto == null) {
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.image_first_chosen_photo));
                throw new NullPointerException(message);
            }
            // This cast requires item_add_item to have a ConstraintLayout root; any other root
            // type throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            ItemAddItemBinding binding = new ItemAddItemBinding(root, imageFirstChosenPhoto);
            holder = new AddAttachmentViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The view type is worked out again from the position instead of read from the holder, so
        // the cast below depends on the two agreeing.
        int viewType = this.getItemViewType(position);
        if (viewType == 1) {
            AttachmentViewHolder attachmentHolder = (AttachmentViewHolder) holder;
            Attachment attachment = this.attachments.get(position);
            Intrinsics.checkNotNullParameter(attachment, "attachment");
            String path = attachment.path;
            Intrinsics.checkNotNullParameter(path, "<this>");
            // The file name is the text after the last slash, and the extension is the text after
            // the name's last dot. For report.PDF the extension is PDF, which matches pdf when
            // case is ignored. A name with no dot yields the whole name as its extension.
            String fileName = (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0));
            Intrinsics.checkNotNullParameter(fileName, "<this>");
            String extension = (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(fileName, new String[]{"."}, false, 0));
            boolean isPdf = !Intrinsics.areEqual(extension, "application/pdf") ? "pdf".equalsIgnoreCase(extension) : true;

            AppCompatImageView chosenImage = attachmentHolder.binding.chosenImage;
            if (isPdf) {
                chosenImage.setImageResource(R.drawable.img_pdf_holder);
            } else {
                // Files that are not PDFs are loaded straight from their File as an image URI.
                Uri uri = Uri.fromFile(attachment.file);
                Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                chosenImage.setImageURI(uri);
            }

            ImageView cancelImage = attachmentHolder.binding.cancelImage;
            // A new listener is set on every bind, so a recycled holder's cancel button refers to
            // the attachment now shown at that position.
            cancelImage.setOnClickListener(new AdapterClickListener(this, attachment, attachmentHolder));
        } else if (viewType == 2) {
            AddAttachmentViewHolder addHolder = (AddAttachmentViewHolder) holder;
            ViewGroup root = addHolder.binding.getRoot();
            root.setOnClickListener(new ClickHandler(this));
        }
    }

    @Override
    public int getItemCount() {
        // For example, with maxAttachments 5, three attachments give 4 items including the add
        // tile, while five attachments give exactly 5 items and no add tile.
        int size = this.attachments.size();
        byte extraSlot = 1;
        if (size >= this.maxAttachments) {
            extraSlot = 0;
        }

        return this.attachments.size() + extraSlot;
    }

    public final class AddAttachmentViewHolder extends RecyclerView.ViewHolder {
        public static final int FLAGS = 0;
        public final ItemAddItemBinding binding;

        public AddAttachmentViewHolder(ItemAddItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public static final int FLAGS = 0;
        public final SelectedFileItemBinding binding;

        public AttachmentViewHolder(SelectedFileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
