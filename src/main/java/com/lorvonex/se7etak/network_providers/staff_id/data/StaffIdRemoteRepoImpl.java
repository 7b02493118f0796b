package com.lorvonex.se7etak.network_providers.staff_id.data;

/**
 * The staff-ID repository (validateStaffID): it passes the ID to its remote source.
 */
public final class StaffIdRemoteRepoImpl {
    public final StaffIdRemoteDataSourceImpl dataSource;

    public StaffIdRemoteRepoImpl(StaffIdRemoteDataSourceImpl dataSource) {
        this.dataSource = dataSource;
    }
}
