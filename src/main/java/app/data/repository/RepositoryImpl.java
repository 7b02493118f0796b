/*
 * Repository implementation that only holds the data source it is given; it adds no behavior of
 * its own.
 */
package app.data.repository;

import app.data.source.DataSource;

import app.domain.repository.Repository;

public final class RepositoryImpl implements Repository {
    public final DataSource dataSource;

    public RepositoryImpl(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
