package app.mvi;

/**
 * A result that turns the current state into the next one.
 */
public interface Reducer<S extends ViewState> {
    ViewState reduce(ViewState defaultState, ViewState oldState);
}
