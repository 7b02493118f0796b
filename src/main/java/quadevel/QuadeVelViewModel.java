/*
 * MVI view model for the quadevel screen. It starts in the Idle state and holds a QuadeVel value
 * that is created with its fields unset.
 */
package quadevel;

import app.mvi.Action;
import app.mvi.Reducer;
import app.mvi.ViewState;

import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;

import kotlinx.coroutines.flow.Flow;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

public final class QuadeVelViewModel extends MVIBaseViewModel<Action, Reducer<ViewState>, ViewState> {
    /**
     * The field is public and mutable, so callers can replace the whole QuadeVel value.
     */
    public QuadeVel quadeVel = new QuadeVel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);

    @Override
    public ViewState initialState() {
        // Idle is a stateless singleton, so every initial state is the same instance.
        return Idle.INSTANCE;
    }

    @Override
    public Flow<Reducer<ViewState>> handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public static final class Idle implements ViewState {

        public static final Idle INSTANCE = new Idle();
    }
}
