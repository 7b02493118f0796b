/*
 * RecyclerView adapter that shows HomeService items in two card layouts. The list lives in an
 * AsyncListDiffer driven by DiffCallback, and item count, view type and binding all read
 * differ.getCurrentList(). getItemViewType returns the item's viewType.value. onCreateViewHolder
 * turns that value into one of two holder classes, and onBindViewHolder branches on the holder
 * class to fill the matching views. The optional click listener is handed to every holder it
 * creates.
 */
package com.lorvonex.se7etak.home.presentaion.home_lca;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CardLayoutBinding;
import app.ui.binding2.ImageTextCardBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.home.domain.model.HomeService;
import com.lorvonex.se7etak.home.domain.model.HomeServiceViewType;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import app.adapters.ClickDispatcher;

public final class HomeServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * This is null when the no-argument constructor is used; holders receive it unchanged.
	 */
	public final HomeServiceAdapter.OnItemClickListener listener;
	/**
	 * Built with this adapter, so when a new list is committed the differ sends the computed
	 * change notifications to it.
	 */
	public final AsyncListDiffer<com.lorvonex.se7etak.home.domain.model.HomeService> differ;

	public HomeServiceAdapter() {
		super();
		this.listener = null;
		this.differ = new AsyncListDiffer<>(this, new DiffCallback());
	}

	public HomeServiceAdapter(HomeServiceAdapter.OnItemClickListener listener) {
		super();
		this.listener = listener;
		this.differ = new AsyncListDiffer<>(this, new DiffCallback());
	}

	public int getItemCount() {
		// Counts the list the differ last committed, not a list that is still being diffed.
		return differ.getCurrentList().size();
	}

	public int getItemViewType(int position) {
		HomeService item = differ.getCurrentList().get(position);
		// Returns 1 for Single and 2 for Double; RecyclerView passes this number back to
		// onCreateViewHolder as viewType.
		return item.viewType.value;
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Branches on the holder's class rather than re-reading the view type, so the bind code
		// always matches the binding the holder carries.
		if (holder instanceof LabRequestViewHolder) {
			LabRequestViewHolder vh = (LabRequestViewHolder) holder;
			HomeService item = differ.getCurrentList().get(position);
			Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
			ImageTextCardBinding binding = vh.binding;
			// Holders are recycled, so the click handler is replaced on every bind with one that
			// captures the current item.
			vh.itemView.setOnClickListener(new ClickDispatcher(vh, item));
			Glide.with(vh.itemView).load(item.picture).into(vh.binding.imageView);
			// String.valueOf shows a null name as the text "null".
			binding.textView.setText(String.valueOf(item.name));
		} 
		else if (holder instanceof MedicineRequestViewHolder) {
			MedicineRequestViewHolder vh = (MedicineRequestViewHolder) holder;
			HomeService item = differ.getCurrentList().get(position);
			Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
			CardLayoutBinding binding = vh.binding;
			vh.itemView.setOnClickListener(new ClickDispatcher(vh, item));
			Glide.with(vh.itemView).load(item.picture).into(vh.binding.icon);
			// The title shows shortDescription and the subtitle shows name, with the same
			// null-to-"null" behaviour.
			binding.titleText.setText(String.valueOf(item.shortDescription));
			binding.subtitleText.setText(String.valueOf(item.name));
		}
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MedicineRequestViewHolder medicineHolder;
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Only Double (2) gets the lab layout. Single (1), and any other value, falls through to
		// the medicine layout.
		if (viewType == HomeServiceViewType.Double.value) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lab_request, parent, false);
			MaterialCardView itemView = (MaterialCardView) view;
			// Required children are looked up one at a time. The first missing id throws a
			// NullPointerException naming its resource, so these ids must stay in step with the
			// layout.
			LinearLayout constraint = ViewBindings.findChildViewById(view, R.id.constraint);
			if (constraint == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.constraint)));
			} 
			else {
				ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivService);
				if (imageView == null) {
					throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivService)));
				} 
				else {
					TextView textView = ViewBindings.findChildViewById(view, R.id.tvServiceTitle);
					if (textView == null) {
						throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvServiceTitle)));
					} 
					else {
						ImageTextCardBinding binding = new ImageTextCardBinding(itemView, itemView, constraint, imageView, textView);
						return new LabRequestViewHolder(binding, HomeServiceAdapter.this.listener);
					}
				}
			}
		} 
		else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_request, parent, false);
			MaterialCardView itemView = (MaterialCardView) view;
			// This layout's R.id.constraint is taken as a ConstraintLayout, while the lab layout
			// takes it as a LinearLayout. A view of the wrong type there fails with a
			// ClassCastException.
			ConstraintLayout constraint = ViewBindings.findChildViewById(view, R.id.constraint);
			if (constraint == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.constraint)));
			} 
			else {
				ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivService);
				if (imageView == null) {
					throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivService)));
				} 
				else {
					TextView textView = ViewBindings.findChildViewById(view, R.id.tvServiceDes);
					if (textView == null) {
						throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvServiceDes)));
					} 
					else {
						TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvServiceTitle);
						if (textView2 == null) {
							throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvServiceTitle)));
						} 
						else {
							CardLayoutBinding binding = new CardLayoutBinding(itemView, itemView, constraint, imageView, textView, textView2);
							medicineHolder = new MedicineRequestViewHolder(binding, HomeServiceAdapter.this.listener);
						}
					}
				}
			}
		}
		return medicineHolder;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, HomeService service);
	}

	/**
	 * Holds the binding for the Double layout so onBindViewHolder reaches its image and text views
	 * without new lookups. As an inner class, it also holds a reference to the adapter.
	 */
	public final class LabRequestViewHolder extends RecyclerView.ViewHolder {
		public static final int STABLE = 0;
		public final ImageTextCardBinding binding;
		public final HomeServiceAdapter.OnItemClickListener listener;

		public LabRequestViewHolder(ImageTextCardBinding binding, HomeServiceAdapter.OnItemClickListener listener) {
			super(binding.rootView);
			this.binding = binding;
			this.listener = listener;
		}
	}

	/**
	 * Same role for the medicine layout, whose binding adds the separate title and subtitle text
	 * views.
	 */
	public final class MedicineRequestViewHolder extends RecyclerView.ViewHolder {
		public static final int STABLE = 0;
		public final CardLayoutBinding binding;
		public final HomeServiceAdapter.OnItemClickListener listener;

		public MedicineRequestViewHolder(CardLayoutBinding binding, HomeServiceAdapter.OnItemClickListener listener) {
			super(binding.rootView);
			this.binding = binding;
			this.listener = listener;
		}
	}
}
