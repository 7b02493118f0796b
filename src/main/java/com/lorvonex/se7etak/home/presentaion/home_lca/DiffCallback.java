/*
 * DiffUtil rules for HomeService lists: two items are the same entry when their ids match, with
 * two null ids counting as a match. Their contents are the same only when HomeService.equals
 * matches all seven fields.
 */
package com.lorvonex.se7etak.home.presentaion.home_lca;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvonex.se7etak.home.domain.model.HomeService;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback<HomeService> {
	public boolean areItemsTheSame(HomeService oldItem, HomeService newItem) {
		Intrinsics.checkNotNullParameter(oldItem,"oldItem");
		Intrinsics.checkNotNullParameter(newItem,"newItem");
		return Intrinsics.areEqual(oldItem.id, newItem.id);
	}

	public boolean areContentsTheSame(HomeService oldItem, HomeService newItem) {
		Intrinsics.checkNotNullParameter(oldItem,"oldItem");
		Intrinsics.checkNotNullParameter(newItem,"newItem");
		return Intrinsics.areEqual(oldItem, newItem);
	}
}
