/*
 * Home screen view model that exposes a loading flag, which starts as true, for observers. Its
 * constructor takes the home, bookings and services repositories plus the remote config manager,
 * and throws if any of them is null.
 */
package com.lorvonex.se7etak.ui.host.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.bookings.data.BookingsRepository;
import com.lorvonex.se7etak.repository.HomeRepository;
import com.lorvonex.se7etak.repository.ServicesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);

    public HomeViewModel(
            @NonNull HomeRepository homeRepo,
            @NonNull BookingsRepository bookingsRepo,
            @NonNull ServicesRepository servicesRepo,
            @NonNull RemoteConfigManager remoteConfigManager
    ) {
        Intrinsics.checkNotNullParameter(homeRepo, "homeRepo");
        Intrinsics.checkNotNullParameter(bookingsRepo, "bookingsRepo");
        Intrinsics.checkNotNullParameter(servicesRepo, "servicesRepo");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
    }

}
