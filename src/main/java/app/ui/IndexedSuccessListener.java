package app.ui;

import com.lorvonex.core.base.BaseMapFragment;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.google.android.gms.tasks.OnSuccessListener;

import fk.l_2;
import qk.c0_2;

/**
 * Hands a successful task's result to the callback, with the kind choosing the branch.
 */
public final class IndexedSuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object value) {
        int count = this.kind;
        l_2 callback;
        int ownerConstant;
        switch (count) {
            case 0:
                callback = this.callback;
                ownerConstant = BaseMapFragment.LOCATION_ANIMATION_ID_UNUSED;
                c0_2.j(callback, "$tmp0");
                callback.invoke(value);
                return;
            // Kinds 1 and 2 read the same HealthFragment field.
            case 1:
                callback = this.callback;
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                c0_2.j(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 2:
                callback = this.callback;
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                c0_2.j(callback, "$tmp0");
                callback.invoke(value);
                return;
            // Kinds 3 and up, and negative kinds, skip both the owner field read and the c0_2.j
            // call. They invoke the callback directly.
            case 3:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }

    public IndexedSuccessListener(l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final l_2 callback;
    public final int kind;
}
