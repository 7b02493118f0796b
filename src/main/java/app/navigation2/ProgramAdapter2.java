/*
 * Shows a list of programs in a RecyclerView. onCreateViewHolder inflates the item layout and
 * finds its five child views by id. onBindViewHolder takes the program at the given position and
 * hands it to the inner holder. The holder fills in the title, the first product's name, the short
 * description, an optional expiry line and the image, then attaches a ClickDispatcher built from
 * this adapter and the program. getItemCount and binding both read the programs list, so that list
 * decides what rows exist.
 */
package app.navigation2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ResourceTextAppender;
import app.adapters.ClickDispatcher;
import app.common.DateFormatter;
import app.common.LocalizationManager;
import app.ui.binding2.ItemProgramLayoutBinding;
import booking.ui.TextAppender;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProgramAdapter2 extends RecyclerView.Adapter {

    public Function1<? super ProgramModel, Unit> onItemClick;
    /**
     * Read by position in onBindViewHolder, so the row count from getItemCount must match this
     * list's size.
     */
    public List<ProgramModel> programs;

    public ProgramAdapter2(Function1<? super ProgramModel, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        // Starts empty, so getItemCount returns 0 until a list holds programs.
        this.programs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_layout, parent, false);
        // Look up every child view; the id of the first missing one is reported
        int missingId = R.id.iv_program;
        ImageView ivProgram = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_program);
        if (ivProgram != null) {
            missingId = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
            if (tvDescription != null) {
                missingId = R.id.tv_expire_date;
                TextView tvExpireDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_expire_date);
                if (tvExpireDate != null) {
                    missingId = R.id.tv_product_name;
                    TextView tvProductName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_product_name);
                    if (tvProductName != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            // The root is cast to MaterialCardView, so the layout's root element
                            // must be of that type or the cast throws.
                            ItemProgramLayoutBinding binding = new ItemProgramLayoutBinding((MaterialCardView) view,
                                    ivProgram, tvDescription, tvExpireDate, tvProductName, tvTitle);
                            return new ProgramViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of that view: if
        // tv_expire_date is absent, its resource name ends the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder only ever returns ProgramViewHolder.
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        ProgramModel item = programs.get(position);
        viewHolder.bind(item);
    }

    public final class ProgramViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final ItemProgramLayoutBinding binding;

        public ProgramViewHolder(ItemProgramLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets every field on each bind, so a recycled row never keeps text or visibility from the
         * program it showed before.
         */
        void bind(ProgramModel model) {
            Intrinsics.checkNotNullParameter(model, "model");

            binding.tvTitle.setText(model.name);
            // Only the first product's name is shown. A null or empty list clears it.
            if (model.products != null && !model.products.isEmpty()) {
                binding.tvProductName.setText(model.products.get(0).name);
            } else {
                binding.tvProductName.setText("");
            }
            binding.tvDescription.setText(model.shortDescription);

            // The expiry line is shown only when a date exists. Otherwise it is GONE, so it also
            // takes no space.
            if (model.expirationDate != null) {
                binding.tvExpireDate.setVisibility(View.VISIBLE);
                StringBuilder textAppender = new StringBuilder();
                // Builds the label as the available_till string, then a space separator, then the
                // date reformatted from the yyyy-MM-dd'T'HH:mm:ss pattern to day number and month
                // name.
                ResourceTextAppender.appendResourceWithSeparator(LocalizationManager.instance, R.string.available_till, textAppender, ' ');
                String formattedDate = DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM", model.expirationDate);
                TextAppender.appendAndShow(textAppender, formattedDate, binding.tvExpireDate);

            } else {
                binding.tvExpireDate.setVisibility(View.GONE);
            }

            // Glide loads imagePath into the image view, with the request tied to the root view.
            Glide.with(binding.getRoot()).load(model.imagePath).into(binding.ivProgram);

            // A new listener on each bind, so a recycled card reports the program it now shows.
            binding.getRoot().setOnClickListener(new ClickDispatcher(ProgramAdapter2.this, model));
        }
    }
}
