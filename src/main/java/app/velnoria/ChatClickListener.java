/*
 * Click handler for an LcaRequestsAdapter row. It builds a VideoChatModel from the request id and
 * the appointment's doctor and passes it to one of the adapter's two callbacks. The order of the
 * constructor's arguments picks the kind, so the same two values can back either action.
 */
package app.velnoria;

import android.view.View;

import com.lorvonex.core.AppointmentModel;
import com.lorvonex.core.VelnoRia;
import com.lorvonex.core.model.DoctorModel;
import com.lorvonex.core.model.VideoChatModel;

public final class ChatClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LcaRequestsAdapter owner = this.adapter;
                VelnoRia request = model;
                AppointmentModel appointment = request.appointment;
                DoctorModel doctor;
                // The join-call action still fires without an appointment, with a null doctor.
                if (appointment != null) {
                    doctor = appointment.doctor;
                } else {
                    doctor = null;
                }

                owner.onJoinCallListener.invoke(new VideoChatModel(request.requestId, doctor));
                return;
            }
            default: {
                VelnoRia request = model;
                LcaRequestsAdapter owner = this.adapter;
                AppointmentModel appointment = request.appointment;
                // Opening the request needs an appointment; without one the click does nothing.
                if (appointment != null) {
                    owner.onChatListener.invoke(new VideoChatModel(request.requestId, appointment.doctor));
                }
                return;
            }
        }

    }

    // 0: join-call action, 1: open the request.
    public final int kind;
    public final VelnoRia model;
    public final LcaRequestsAdapter adapter;

    public ChatClickListener(LcaRequestsAdapter adapter, VelnoRia model) {
        this.kind = 0;
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Putting the model first is what selects kind 1; swapping the arguments selects the join-call
     * behaviour.
     */
    public ChatClickListener(VelnoRia model, LcaRequestsAdapter adapter) {
        this.kind = 1;
        this.model = model;
        this.adapter = adapter;
    }
}
