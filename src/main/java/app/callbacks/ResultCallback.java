/*
 * Callback that reports either a finished operation with an integer error code or a cancellation.
 */
package app.callbacks;

public interface ResultCallback {
    void onResult(int errorCode);
    void onCancel();
}
