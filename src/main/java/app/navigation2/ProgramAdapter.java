/*
 * RecyclerView adapter that shows ProgramModel items as cards. onCreateViewHolder inflates the
 * item layout, looks up each required child view and sizes the card to 80% of the parent's width.
 * onBindViewHolder fills the card with the program's type label, name, short description and
 * image, and sets a click listener. The programs list starts empty and getItemCount reads its
 * current size, so the rows follow whatever list the field holds. Each card's click goes to a
 * ClickDispatcher built from this adapter and the row's model; onProgramClick holds the callback
 * given at construction.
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
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionModel;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import app.adapters.ClickDispatcher;

import app.common.LocalizationManager;
import app.ui.binding2.ProgramItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramAdapter extends RecyclerView.Adapter {
    public Function1<? super ProgramModel, Unit> onProgramClick;
    /**
     * Public and mutable; the position passed to onBindViewHolder indexes directly into this list.
     */
    public List<ProgramModel> programs;

    public ProgramAdapter(final Function1<? super ProgramModel, Unit> onProgramClick) {
        this.onProgramClick = onProgramClick;
        this.programs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params are created for it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_current_program_layout, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception at the end names the first
        // child view that is missing from the layout.
        int missingId = R.id.iv_program;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_program);
        if (imageView != null) {
            missingId = R.id.mcv_img;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.mcv_img);
            if (materialCardView != null) {
                missingId = R.id.mcv_type;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.mcv_type);
                if (materialCardView2 != null) {
                    missingId = R.id.tv_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_description);
                    if (textView != null) {
                        missingId = R.id.tv_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                        if (textView2 != null) {
                            missingId = R.id.tv_type;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_type);
                            if (textView3 != null) {
                                // The inflated root is cast to MaterialCardView, so the item
                                // layout's root element must be one.
                                ProgramItemBinding programItemBinding = new ProgramItemBinding((MaterialCardView) inflate, imageView, materialCardView, materialCardView2, textView, textView2, textView3);
                                ViewGroup.LayoutParams layoutParams = programItemBinding.root.getLayoutParams();
                                // The width is 80% of the parent's measured width, truncated by
                                // the int cast: a 1081 px parent gives 864.8, which is stored as
                                // 864.
                                layoutParams.width = (int) (viewGroup.getMeasuredWidth() * 0.8);
                                programItemBinding.root.setLayoutParams(layoutParams);
                                return new ProgramViewHolder(programItemBinding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Integer typeId;
        TextView textView;
        // The cast holds because onCreateViewHolder creates only ProgramViewHolder instances.
        ProgramViewHolder programViewHolder = (ProgramViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(programViewHolder, "holder");
        ProgramModel programModel = this.programs.get(position);
        Intrinsics.checkNotNullParameter(programModel, "model");
        // A program with no subscription, or with a null typeId, gets an empty type label.
        PSPSubscriptionModel pSPSubscriptionModel = programModel.subscription;
        if (pSPSubscriptionModel != null) {
            typeId = pSPSubscriptionModel.typeId;
        } else {
            typeId = null;
        }
        // typeId 1 maps to the patient label and 2 to the care-giver label; other values clear
        // the label.
        if (typeId != null && typeId.intValue() == 1) {
            textView = programViewHolder.binding.tvType;
            // LocalizationManager.instance must be set before any row with type 1 or 2 is bound;
            // when it is null, binding throws an UninitializedPropertyAccessException instead of
            // setting the label.
            LocalizationManager localizationManager = LocalizationManager.instance;
            if (localizationManager != null) {
                textView.setText(localizationManager.getString(R.string.patient));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        } else if (typeId != null && typeId.intValue() == 2) {
            textView = programViewHolder.binding.tvType;
            LocalizationManager localizationManager3 = LocalizationManager.instance;
            if (localizationManager3 != null) {
                textView.setText(localizationManager3.getString(R.string.care_giver));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        } else {
            programViewHolder.binding.tvType.setText("");
        }
        // Name and description are set on every bind, so a recycled holder never keeps text from
        // the program it showed before.
        programViewHolder.binding.tvName.setText(programModel.name);
        programViewHolder.binding.tvDescription.setText(programModel.shortDescription);
        // Glide ties the request to the card view. Loading into a recycled holder's image view
        // replaces that view's earlier request, so an old image does not land on the new row.
        Glide.with(programViewHolder.binding.root).load(programModel.imagePath).into(programViewHolder.binding.ivProgram);
        // A fresh listener is attached on every bind, so a recycled card reports the model it
        // currently shows.
        programViewHolder.binding.root.setOnClickListener(new ClickDispatcher(this, programModel));
    }

    @Override
    public int getItemCount() {
        return this.programs.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the child views without looking them up
     * again.
     */
    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_ITEM = 0;
        public final ProgramItemBinding binding;

        public ProgramViewHolder(ProgramItemBinding programItemBinding) {
            super(programItemBinding.root);
            this.binding = programItemBinding;
        }
    }
}
