/*
 * An OnSuccessListener that forwards each success result to a Function1, with the branch chosen by
 * a kind fixed at construction. Every branch invokes the callback with the result unchanged.
 */
package app.ui;

import com.lorvonex.core.base.BaseMapFragment;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Results arrive as Object because the listener type is raw.
 */
public final class IndexedSuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object value) {
        int count = this.kind;
        Function1 callback;
        int ownerConstant;
        switch (count) {
            case 0:
                callback = this.callback;
                ownerConstant = BaseMapFragment.LOCATION_ANIMATION_ID_UNUSED;
                // Kinds 0 to 2 null-check the callback first, so a null callback fails here with a
                // message naming "$tmp0".
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 1:
                callback = this.callback;
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 2:
                callback = this.callback;
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 3:
                // Kind 3 and default skip the explicit check, so a null callback fails with a
                // plain NullPointerException from invoke.
                this.callback.invoke(value);
                return;
            // Any kind other than 0 to 3, including negative values, lands here.
            default:
                this.callback.invoke(value);
                return;
        }
    }

    /**
     * A null callback is stored as given and surfaces only when onSuccess runs.
     */
    public IndexedSuccessListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final Function1 callback;
    public final int kind;
}
