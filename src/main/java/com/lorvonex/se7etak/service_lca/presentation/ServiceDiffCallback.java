/*
 * Tells AsyncListDiffer how to match Service items across list updates. Two items are treated as
 * the same entry when their ids match, and as unchanged when all six fields are equal under
 * Service.equals.
 */
package com.lorvonex.se7etak.service_lca.presentation;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvonex.se7etak.service_lca.domain.model.Service;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Service service = (Service)oldItem;
        Service newService = (Service)newItem;
        Intrinsics.checkNotNullParameter(service, "oldItem");
        Intrinsics.checkNotNullParameter(newService, "newItem");
        // Two services that both have a null id also count as the same item.
        return Intrinsics.areEqual(service.id, newService.id);
    }
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Service service = (Service)oldItem;
        Service newService = (Service)newItem;
        Intrinsics.checkNotNullParameter(service, "oldItem");
        Intrinsics.checkNotNullParameter(newService, "newItem");
        return Intrinsics.areEqual(service, newService);
    }
}
