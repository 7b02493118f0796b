package app.mvi;

/**
 * Marker of an immutable screen state (e.g. app.auth.UserAuthenticationViewState).
 */
public interface ViewState {
}
