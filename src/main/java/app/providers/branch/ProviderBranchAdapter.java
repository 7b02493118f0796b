/*
 * RecyclerView adapter that shows a list of branch records as cards. onCreateViewHolder inflates
 * the branch item layout and binds its two required text views. onBindViewHolder fills them from
 * the branch at that position and attaches a ClickDispatcher that carries this adapter and the
 * branch. The branches list is public and starts empty, so getItemCount is zero until a caller
 * fills or replaces it.
 */
package app.providers.branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapters.ClickDispatcher;


import app.ui.binding2.LabelValueCardBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.provider_branch_details.data.data.ProviderBranchModel;
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying the branches of a provider.
 */
public final class ProviderBranchAdapter extends RecyclerView.Adapter{
    /**
     * The item count follows this list's size, so callers that change it must notify the adapter
     * themselves before RecyclerView shows the new rows.
     */
    public List<ProviderBranchModel> branches;
    public final ProviderBranchDetailsFragment fragment;

    /**
     * ViewHolder for binding branch data to the view.
     */
    public final class BranchViewHolder extends RecyclerView.ViewHolder {
        public final static int ITEM_TYPE = 0;
        public final LabelValueCardBinding binding;

        public BranchViewHolder(LabelValueCardBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_provider_branch_details, parent, false);
        // The inflated root is the card itself, so it is passed as both the root and the card of
        // the binding.
        MaterialCardView card = (MaterialCardView) view;
        // Remembers which required child was not found, for the error message
        int missingId = R.id.tv_address;
        // Each required child is looked up in turn. missingId is advanced before each lookup, so
        // the exception names the first view that is absent.
        TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
        if (addressView != null) {
            missingId = R.id.tv_area;
            TextView areaView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_area);
            if (areaView != null) {
                LabelValueCardBinding binding = new LabelValueCardBinding(card, card, addressView, areaView);
                return new BranchViewHolder(binding);
            }
        }
        // Reached only when a required child is missing; the full resource name of that id goes
        // into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ProviderBranchAdapter(Context context, ProviderBranchDetailsFragment fragment) {
        this.branches = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BranchViewHolder instances.
        BranchViewHolder branchViewHolder = (BranchViewHolder) holder;

        ProviderBranchModel model = branches.get(position);

        // Set data to the ViewHolder
        branchViewHolder.binding.valueText.setText(model.area);

        // Joins address, area and city with ", " and skips null parts; e.g. address "A", area null
        // and city "C" give "A, C". With city null and the others set, the text ends in ", ".
        StringBuilder fullAddress =  new StringBuilder();
        fullAddress.append(model.address != null ? model.address + ", " : "");
        fullAddress.append(model.area != null ? model.area + ", " : "");
        fullAddress.append( model.city != null  ? model.city : "");

        branchViewHolder.binding.titleText.setText( fullAddress.toString());

        // A new listener is made on every bind, so a recycled card always dispatches the branch
        // that is bound to it now.
        branchViewHolder.binding.card.setOnClickListener(new ClickDispatcher(ProviderBranchAdapter.this, model));
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }
}
