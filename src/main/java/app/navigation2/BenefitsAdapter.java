/*
 * Shows a list of benefits in a RecyclerView, one icon-and-label row per item. onCreateViewHolder
 * inflates the row layout and builds an IconTextItemBinding by finding the icon and label views by
 * id. onBindViewHolder reads the item at the position and has Glide load its icon path into the
 * icon, using the same placeholder drawable while loading and on error, then sets the name as the
 * label. The list is kept as the reference passed in, so getItemCount reports that list's current
 * size.
 */
package app.navigation2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ViewInflater;
import app.ui.binding2.IconTextItemBinding;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.domain.model.BenefitModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BenefitsAdapter extends RecyclerView.Adapter {
    public final List<BenefitModel> benefits;

    public BenefitsAdapter(List<BenefitModel> benefits) {
        this.benefits = benefits;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflater.inflate(parent, R.layout.item_benefits, parent, false);
        // missingId is set before each lookup so that the exception names the first view not
        // found; e.g. with the icon present but the label absent, the message names tv_benefit.
        int missingId = R.id.iv_benefit_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_benefit_icon);
        if (icon != null) {
            missingId = R.id.tv_benefit;
            TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv_benefit);
            if (label != null) {
                // This cast requires the row layout's root view to be a LinearLayout.
                LinearLayout rootLayout = (LinearLayout) view;
                IconTextItemBinding binding = new IconTextItemBinding(rootLayout, icon, label);
                return new BenefitViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast requires every holder to have come from onCreateViewHolder.
        BenefitsAdapter.BenefitViewHolder viewHolder = (BenefitsAdapter.BenefitViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        BenefitModel item = this.benefits.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(viewHolder.binding.rootView).load(item.iconPath)
                .placeholder(R.drawable.ic_benfit_placeholder)).error(R.drawable.ic_benfit_placeholder)).into(viewHolder.binding.ivIcon);
        viewHolder.binding.tvItem.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return this.benefits.size();
    }

    public final class BenefitViewHolder extends RecyclerView.ViewHolder {

        public final IconTextItemBinding binding;

        public BenefitViewHolder(IconTextItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
