/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer: onChanged hands each
 * observed value to the stored function. A caseId chosen at construction selects a switch arm, but
 * cases 0 to 28 and the default arm all run the same code, so the result never depends on caseId.
 * The function is stored unchecked and is only verified as non-null when a value arrives.
 */
package auth.navigation;

import androidx.lifecycle.Observer;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 action;
    /**
     * Any int is accepted; values outside 0 to 28, negative ones included, take the default arm.
     */
    public final int caseId;


    // Every case forwards the observed value to the wrapped function.
    @Override
    public final void onChanged(Object value) {
        // Each arm ends in return. Dropping one would let that arm fall into the next and call
        // action twice per value; for example, case 0 would fall into case 1.
        switch(this.caseId) {
            // Some screens, such as BookingStepThreeFragment, DoctorListFragment, HealthFragment
            // and ProgramDetailsFragment, have two ids.
            case 0: {
                Function1 action = this.action;
                // If action is null, this throws NullPointerException naming $tmp0 on the first
                // delivered value, not when the observer is built.
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                // value is passed through unchanged, null included. The observer adds no filtering
                // or mapping.
                action.invoke(value);
                return;
            }
            // Cases 1 to 28 repeat case 0 exactly. To give one caseId its own behaviour, change
            // only its arm and keep its return.
            case 1: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 2: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 3: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 4: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 5: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 6: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 7: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 8: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 9: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 10: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 11: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 12: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 13: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 14: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 15: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 16: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 17: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 18: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 19: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 20: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 21: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 22: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 23: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 24: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 25: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 26: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 27: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            case 28: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
            // Reached by a caseId above 28 or below 0, and it behaves like every numbered arm.
            default: {
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            }
        }
    }

    /**
     * caseId is kept for dispatch. The switch has only a default arm, so the function is
     * stored for every caseId.
     */
    public FunctionObserver(Function1 action, int caseId) {
        this.caseId = caseId;
        switch (caseId) {
            default:
                // No null check runs here, so a null action is stored and fails only inside
                // onChanged.
                this.action = action;
                return;
        }
    }
}
