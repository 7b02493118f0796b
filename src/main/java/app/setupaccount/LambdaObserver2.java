package app.setupaccount;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every LiveData value to callback unchanged. All modes take the same path, so mode never
 * changes delivery.
 */
public final class LambdaObserver2 implements Observer {

    public final Function1 callback;
    public final int mode;

    @Override
    public void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    public LambdaObserver2(Function1 callback, int i) {
        this.mode = i;
        this.callback = callback;
    }
}
