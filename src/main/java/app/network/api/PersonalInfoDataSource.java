package app.network.api;

/**
 * The personal info data source: a holder of the app's NetworkManager (NetworkDataSource).
 */
public interface PersonalInfoDataSource {
}
