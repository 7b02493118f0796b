package app.domain.repository;

/**
 * Implemented by app.data.repository.RepositoryImpl over its DataSource.
 */
public interface Repository {
}
