package app.mvi;

/**
 * Marker of a user action that a view model handles (e.g. app.auth.AuthAction).
 */
public interface Action {
}
