// Local stand-in for the app's REST backend (tests and start runs only): the emergency video-call
// queue.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Store.Account;

/**
 * The emergency call queue (PatientEmergencyQueue). A patient asks for a call and waits in line
 * behind the patients already waiting ("waitingAhead" of data.json's "emergencyQueue"); the
 * doctors on emergency duty ("doctorIds") take the patient at the head of the line, one every
 * "secondsPerCall" seconds while the line is not empty, or at once through
 * {@link Backend#answerEmergencyCall()} (the doctor side). The patient a doctor takes gets an
 * appointment of {@link BookingEndpoints} with that doctor, starting then and lasting
 * "callMinutes", so its call starts with StartCallByPatient. Every RequestEmergencyCall answers
 * the patient's state as EmergencyDataResponse: their place in line (queueCounter, from 1), or the
 * appointment once a doctor took them. CancelEmergencyCall leaves the line; until the call starts,
 * a taken patient cancels with CancelEmergencyCall or CancelAppointmentByPatient.
 */
final class EmergencyEndpoints {
    private final BookingEndpoints booking;
    /** The line, head first: the waiting patients' accounts, null for the ones seeded ahead. */
    private final List<Account> line = new ArrayList<>();
    /** The appointment of each patient a doctor took, until it is cancelled or its call ends. */
    private final Map<Account, BookingEndpoints.Appointment> taken = new HashMap<>();
    private final List<Integer> doctorIds = new ArrayList<>();
    private final long millisPerCall;
    private final int callMinutes;
    /** When the head of the line was last taken, or the line last started to fill. */
    private long lastMove = System.currentTimeMillis();
    private int nextDoctor;
    /** Ids of the emergency appointments' slots, apart from the bookable ones. */
    private int nextSlot = 70001;

    private EmergencyEndpoints(Store store, BookingEndpoints booking) {
        this.booking = booking;
        JsonObject queue = store.item("emergencyQueue").getAsJsonObject();
        for (JsonElement id : queue.getAsJsonArray("doctorIds")) doctorIds.add(id.getAsInt());
        for (int i = queue.get("waitingAhead").getAsInt(); i > 0; i--) line.add(null);
        millisPerCall = queue.get("secondsPerCall").getAsLong() * 1000;
        callMinutes = queue.get("callMinutes").getAsInt();
    }

    static EmergencyEndpoints register(Backend b, BookingEndpoints booking) {
        EmergencyEndpoints emergency = new EmergencyEndpoints(b.store, booking);
        Store store = b.store;

        // no body -> EmergencyDataResponse {"queueCounter", "appointment"}; joins the line when not in it
        b.route("POST", "api/PatientEmergencyQueue/RequestEmergencyCall", r -> {
            Account a = store.auth(r).account;
            emergency.move();
            BookingEndpoints.Appointment ap = emergency.appointmentOf(a);
            if (ap == null && !emergency.line.contains(a)) {
                if (emergency.line.isEmpty()) emergency.lastMove = System.currentTimeMillis();
                emergency.line.add(a);
            }
            JsonObject data = new JsonObject();
            data.addProperty("queueCounter", ap == null ? emergency.line.indexOf(a) + 1 : 0);
            data.add("appointment", ap == null ? null : booking.appointment(ap, BookingEndpoints.arabic(r)));
            return Backend.ok("Success", data);
        });

        // no body -> SuccessResponse {}; leaves the line, or gives up the doctor who took the patient
        b.route("DELETE", "api/PatientEmergencyQueue/CancelEmergencyCall", r -> {
            Account a = store.auth(r).account;
            emergency.move();
            BookingEndpoints.Appointment ap = emergency.appointmentOf(a);
            if (ap != null) {
                emergency.cancel(ap);
            } else if (!emergency.line.remove(a)) {
                throw ApiError.badRequest("You are not waiting for an emergency call");
            }
            return Backend.ok("You left the emergency queue", new JsonObject());
        });

        // an emergency appointment is cancelled until its call starts; the others as BookingEndpoints says
        Backend.Handler cancelBooked = b.handler("api/Appointments/CancelAppointmentByPatient");
        b.route("PUT", "api/Appointments/CancelAppointmentByPatient", r -> {
            BookingEndpoints.Appointment ap = booking.own(r, "appointmentId");
            if (ap != emergency.appointmentOf(ap.account)) return cancelBooked.handle(r);
            emergency.cancel(ap);
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("The appointment is cancelled", data);
        });
        return emergency;
    }

    /** The doctors take the head of the line once every secondsPerCall that passed. */
    private void move() {
        long now = System.currentTimeMillis();
        while (!line.isEmpty() && now - lastMove >= millisPerCall) {
            lastMove += millisPerCall;
            takeHead();
        }
    }

    /**
     * The next doctor on duty takes the patient at the head of the line: a waiting account gets
     * its appointment, starting now. Returns its id, 0 for a patient seeded ahead, -1 when the
     * line is empty.
     */
    int takeHead() {
        if (line.isEmpty()) return -1;
        Account a = line.remove(0);
        if (a == null) return 0;
        int doctorId = doctorIds.get(nextDoctor++ % doctorIds.size());
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        BookingEndpoints.Slot slot = new BookingEndpoints.Slot(nextSlot++, doctorId, start, start.plusMinutes(callMinutes));
        BookingEndpoints.Appointment ap = new BookingEndpoints.Appointment(booking.nextAppointment++, a, slot,
                BookingEndpoints.SINGLE, 0, null, false, a.fullName, false);
        ap.status = BookingEndpoints.UPCOMING;
        booking.appointments.put(ap.id, ap);
        taken.put(a, ap);
        return ap.id;
    }

    /** The patient's emergency appointment while its call may still start or runs; null otherwise. */
    private BookingEndpoints.Appointment appointmentOf(Account a) {
        BookingEndpoints.Appointment ap = taken.get(a);
        int status = ap == null ? 0 : booking.status(ap);
        if (status == BookingEndpoints.STARTING_SOON || status == BookingEndpoints.IN_CALL) return ap;
        taken.remove(a);
        return null;
    }

    private void cancel(BookingEndpoints.Appointment ap) {
        if (ap.callStarted) throw ApiError.badRequest("The call has already started");
        ap.status = BookingEndpoints.CANCELLED;
        taken.remove(ap.account);
    }
}
