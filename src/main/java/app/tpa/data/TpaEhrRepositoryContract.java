package app.tpa.data;

/**
 * The TPA requests' repository (TpaEhrRepository), as the request calls take it.
 */
public interface TpaEhrRepositoryContract {
}
