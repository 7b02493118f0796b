/*
 * LiveData observer that passes each changed value to the callback given at construction.
 */
package app.setupaccount;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver2 implements Observer {

    public final Function1 callback;
    public final int mode;

    @Override
    public void onChanged(Object value) {
        // All three branches make the same call, so the stored mode does not change what onChanged
        // does.
        switch (this.mode) {
            case 0:
                this.callback.invoke(value);
                return;
            case 1:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }

    public LambdaObserver2(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
