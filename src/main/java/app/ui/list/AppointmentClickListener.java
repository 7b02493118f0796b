/*
 * Turns a tap on an appointment row into a call to one of the owning AppointmentAdapter's
 * callbacks, chosen by the action code given at construction. The adapter uses 0 for the whole
 * row, 1 for the join button, 2 for the chat item and 3 for the prescription item, and 3 lands in
 * the default case.
 */
package app.ui.list;

import android.view.View;

import com.lorvonex.se7etak.call.model.AppointmentModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AppointmentClickListener implements View.OnClickListener {
    // 0: item click, 1: join call, 2: details, otherwise: cancel
    public final int action;
    public final AppointmentAdapter owner;
    public final AppointmentModel item;

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 call their callbacks directly because the adapter constructor rejects null
        // for them. Case 2 and the default case check for null because defaultsMask can drop their
        // callbacks.
        switch (this.action) {
            case 0: {
                AppointmentAdapter owner = this.owner;
                AppointmentModel item = this.item;
                // These checks throw if the listener was built with a null adapter or a null item.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                owner.onItemClicked.invoke(item);
                return;
            }
            case 1: {
                AppointmentAdapter owner = this.owner;
                AppointmentModel item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Passes only the appointmentId, not the model.
                owner.onCallStarted.invoke(item.appointmentId);
                return;
            }
            case 2: {
                AppointmentAdapter owner = this.owner;
                AppointmentModel item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1<AppointmentModel, Unit> onDetailsClicked = owner.onDetailsClicked;
                if (onDetailsClicked != null) {
                    onDetailsClicked.invoke(item);
                }
                return;
            }
            default: {
                AppointmentAdapter owner = this.owner;
                AppointmentModel item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1<AppointmentModel, Unit> onCancelClicked = owner.onCancelClicked;
                if (onCancelClicked != null) {
                    onCancelClicked.invoke(item);
                }
                return;
            }
        }
    }

    public AppointmentClickListener(AppointmentAdapter appointmentAdapter, AppointmentModel appointmentModel, int action) {
        this.action = action;
        this.owner = appointmentAdapter;
        this.item = appointmentModel;
    }
}
