package com.lorvonex.se7etak.network_providers.provider_filter.data.remote;

import base.BaseRepo;

/**
 * The remote source of the providers' filter criteria (getProviderFiltersCriteria); the graph sets
 * its network manager.
 */
public final class ProviderFilterCriteriaRemoteDataSourceImpl extends BaseRepo {
    public ProviderFilterCriteriaRemoteDataSourceImpl() {
        super(4);
    }
}
