package app.data.source;

/**
 * The data source that app.data.repository.RepositoryImpl holds.
 */
public interface DataSource {
}
