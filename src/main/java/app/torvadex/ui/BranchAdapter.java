/*
 * Shows a list of branches as cards in a RecyclerView, each card holding a logo, name, service
 * type and area. onCreateViewHolder inflates one provider-item layout for every row.
 * onBindViewHolder fills that layout from the branch at the row's position. Card clicks go to a
 * ClickDispatcher built with this adapter and the bound branch.
 */
package app.torvadex.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.model.TorvaDexBranchesModel;
import com.lorvonex.se7etak.model.ProviderType;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.ProviderItemBinding;
import app.adapters.ClickDispatcher;

public final class BranchAdapter extends RecyclerView.Adapter {

    /**
     * Kept on the adapter, and the adapter is the object passed to each row's ClickDispatcher.
     */
    public final kotlin.jvm.functions.Function1<TorvaDexBranchesModel, kotlin.Unit> onItemClick;
    /**
     * Starts empty. The adapter sends no change notifications of its own, so code that replaces or
     * edits this list must notify the adapter before rows will refresh.
     */
    public List<TorvaDexBranchesModel> branches;

    public final class BranchViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final ProviderItemBinding binding;

        public BranchViewHolder(ProviderItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public BranchAdapter(kotlin.jvm.functions.Function1<? super TorvaDexBranchesModel, kotlin.Unit> onItemClick) {
        this.onItemClick = (kotlin.jvm.functions.Function1<TorvaDexBranchesModel, kotlin.Unit>) onItemClick;
        this.branches = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored because every row uses the same layout. attachToRoot is false
        // because the RecyclerView adds the row view itself.
        return new BranchViewHolder(ProviderItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BranchViewHolder viewHolder = (BranchViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        TorvaDexBranchesModel item = this.branches.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        com.bumptech.glide.RequestBuilder load = com.bumptech.glide.Glide.with(viewHolder.binding.rootView).load(item.photo);
        load.into(viewHolder.binding.logo);
        viewHolder.binding.providerNameText.setText(item.name);
        TextView textView = viewHolder.binding.serviceTypeText;
        ProviderType type = item.type;
        // A branch without a type passes null, which leaves the service-type text empty.
        textView.setText(type != null ? type.name : null);
        viewHolder.binding.branchText.setText(item.area);
        FrameLayout card = viewHolder.binding.card;
        // A new listener is made on each bind, so a recycled card points at the branch it shows
        // now rather than the one it showed before.
        card.setOnClickListener(new ClickDispatcher(BranchAdapter.this, item));
    }
}
