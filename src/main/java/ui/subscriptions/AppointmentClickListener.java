/*
 * Forwards a click on an appointment's action area to one of the adapter's two callbacks, passing
 * the bound appointment.
 */
package ui.subscriptions;

import android.view.View;

import com.lorvonex.se7etak.call.model.AppointmentModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentClickListener implements android.view.View.OnClickListener {
     // Selects which of the adapter's callbacks a click triggers
     public final int action;
     public final AppointmentAdapter adapter;
     public final AppointmentModel item;

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0, which the adapter uses for the middle layout, calls onSecondaryAction.
            case 0: {
                AppointmentAdapter appointmentAdapter = adapter;
                AppointmentModel appointmentModel = item;
                // These checks fail fast if the adapter or item is null.
                Intrinsics.checkNotNullParameter(appointmentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appointmentModel, "$item");
                appointmentAdapter.onSecondaryAction.invoke(appointmentModel);
                return;
            }
            // Any other action value, including the 1 used for the right layout, calls
            // onPrimaryAction.
            default: {
                AppointmentAdapter appointmentAdapter = adapter;
                AppointmentModel appointmentModel = item;
                Intrinsics.checkNotNullParameter(appointmentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appointmentModel, "$item");
                appointmentAdapter.onPrimaryAction.invoke(appointmentModel);
                return;
            }
        }
    }

    /**
     * Adapter and item are fixed here, so each bind must create fresh listeners for the item now
     * shown.
     */
    public AppointmentClickListener(AppointmentAdapter appointmentAdapter, AppointmentModel appointmentModel, int action) {
        this.action = action;
        adapter = appointmentAdapter;
        item = appointmentModel;
    }
}
