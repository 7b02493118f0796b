/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight through to it.
 */
package app.tests.ui;

import androidx.lifecycle.Observer;

public final class LiveDataObserverAdapter implements Observer {
    /**
     * Any int is accepted; values outside 0 to 7 reach the default branch, which makes the same
     * call as the others.
     */
    public final int kind;
    /**
     * Receives the raw observed value, including null. Its return value is discarded.
     */
    public final kotlin.jvm.functions.Function1 callback;

    // Every kind forwards the observed value to the callback.
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                this.callback.invoke(value);
                break;
            case 1:
                this.callback.invoke(value);
                break;
            case 2:
                this.callback.invoke(value);
                break;
            case 3:
                this.callback.invoke(value);
                break;
            case 4:
                this.callback.invoke(value);
                break;
            case 5:
                this.callback.invoke(value);
                break;
            case 6:
                this.callback.invoke(value);
                break;
            case 7:
                this.callback.invoke(value);
                break;
            default:
                this.callback.invoke(value);
        }
    }

    /**
     * Arguments come as callback then kind, the reverse of the field order.
     */
    public LiveDataObserverAdapter(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
