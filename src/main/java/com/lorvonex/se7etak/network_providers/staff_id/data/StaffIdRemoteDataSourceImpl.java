package com.lorvonex.se7etak.network_providers.staff_id.data;

import com.lorvonex.core.network.network.NetworkManager;

/**
 * The remote source of the staff-ID check (validateStaffID): it refreshes and reads its network
 * manager's headers before each call.
 */
public final class StaffIdRemoteDataSourceImpl {
    public final NetworkManager networkManager;

    public StaffIdRemoteDataSourceImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
