package radiology.api;

/**
 * The radiology remote data source: RadiologyNetworkSource, whose calls are the
 * prilania.data.source.remote functions on it.
 */
public interface RadiologyDataSource {
}
