/*
 * Displays Service items in a RecyclerView as cards that show each service's picture and name. The
 * list lives in an AsyncListDiffer driven by ServiceDiffCallback, which computes diffs on a
 * background thread before dispatching updates to this adapter. getItemCount and onBindViewHolder
 * both read differ.getCurrentList(), so they always agree. onCreateViewHolder inflates the item
 * layout and binds its views by id, while onBindViewHolder attaches a click handler and loads the
 * image with Glide.
 */
package com.lorvonex.se7etak.service_lca.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service_lca.domain.model.Service;
import com.google.android.material.card.MaterialCardView;

import app.navigation2.AdapterClickListener;
import app.ui.binding2.CardItemBinding3;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding3 binding;
        public final ServiceAdapter.OnServiceClickListener listener;
        public static final int VIEW_TYPE = 0;
        public ServiceViewHolder(
                CardItemBinding3 binding,
                ServiceAdapter.OnServiceClickListener listener) {
            super(binding.rootView);
            this.binding = binding;
            this.listener = listener;
        }
    }

    public interface OnServiceClickListener {
        void onServiceClick(int position, Service item);
    }

    /**
     * This listener is optional: the no-argument constructor leaves it null, and it is handed
     * unchanged to each view holder.
     */
    public final ServiceAdapter.OnServiceClickListener listener;
    public final AsyncListDiffer<Service> differ;
    public ServiceAdapter(ServiceAdapter.OnServiceClickListener listener) {
        super();
        this.listener = listener;
        DiffUtil.ItemCallback callback = new ServiceDiffCallback();
        // The differ is tied to this adapter so it can post insert, remove and change
        // notifications once a diff finishes, and the current list is held only inside the differ.
        differ = new AsyncListDiffer(this, callback);
    }
    public ServiceAdapter() {
        this(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int LayoutRes = R.layout.item_lca_service;
        // attachToRoot is false because RecyclerView adds the item view itself, but the parent is
        // still passed so that the layout params resolve.
        View view = layoutInflater.inflate(LayoutRes, parent, false);
        // The cast assumes the layout root is a MaterialCardView, and that view is passed to the
        // binding twice, once as root and once as card.
        MaterialCardView cardView = (MaterialCardView) view;
        // Tracks the view being looked up so a missing one can be reported
        int missingId = R.id.constraint;
        ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint);
        if (constraint != null) {
            // Views are checked in the order constraint, ivService, tvServiceTitle, and missingId
            // is advanced before each lookup so the exception names the first view that is absent.
            missingId = R.id.ivService;
            AppCompatImageView ivService = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivService);
            if (ivService != null) {
                missingId = R.id.tvServiceTitle;
                AppCompatTextView tvServiceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                        R.id.tvServiceTitle);
                if (tvServiceTitle != null) {
                    CardItemBinding3 binding = new CardItemBinding3(cardView, cardView, constraint, ivService, tvServiceTitle);
                    ServiceAdapter.OnServiceClickListener clickListener = listener;
                    return new ServiceAdapter.ServiceViewHolder(binding, clickListener);
                }
            }
        }
        // This line is reached only when a lookup returned null; for example, if ivService is
        // absent, the message names R.id.ivService's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof ServiceAdapter.ServiceViewHolder) {
            ServiceAdapter.ServiceViewHolder viewHolder = (ServiceAdapter.ServiceViewHolder)holder;
            // The position indexes the same current list whose size getItemCount reports, so
            // positions handed in by RecyclerView stay in range.
            Object item = differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
            Service service = (Service)item;
            Intrinsics.checkNotNullParameter(service, "item");
            View itemView = viewHolder.itemView;
            CardItemBinding3 binding = viewHolder.binding;
            // The click handler is replaced on every bind, so a recycled card refers to the
            // service it currently shows.
            itemView.setOnClickListener(new AdapterClickListener(viewHolder, service));
            // Loading into the image view cancels any earlier Glide request aimed at that view, so
            // a recycled card does not show a stale picture.
            Glide.with(viewHolder.itemView).load(service.picture).into(viewHolder.binding.iconView);
            binding.labelView.setText(service.name);
        }
    }
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
