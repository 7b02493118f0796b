// Local stand-in for the app's REST backend (tests and start runs only): doctor subscriptions, the
// end and rating of a video call, and chat file uploads.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.Store.Account;

/**
 * The patient's doctor packages as MySubscriptionModel (statusId 1 active, 2 awaiting payment,
 * 3 expired), each with its appointments; ending a started call and rating an ended one; chat
 * images. The packages and appointments are those of {@link BookingEndpoints} (AddPatientPackage,
 * BookAppointment of type 3, StartCallByPatient), plus the ones data.json seeds under
 * "doctorSubscriptions" (for its patients and the one of "callPatients").
 */
final class CallEndpoints {
    static final int ACTIVE = 1;
    static final int AWAITING_PAYMENT = 2;
    static final int EXPIRED = 3;
    /** Where uploaded chat files are published. */
    static final String CHAT_FILES_URL = "https://api.healthapp.example/files/chat/";
    static final int MAX_FILE_BYTES = 10 * 1024 * 1024;

    private final Store store;
    private final BookingEndpoints booking;
    /** appointment id to {"rating", "feedback"} */
    private final Map<Integer, JsonObject> ratings = new HashMap<>();
    private final Set<Integer> endedCalls = new HashSet<>();
    private int nextFile = 1;
    /** Ids of the seeded packages and sessions, apart from the ones BookingEndpoints gives out. */
    private int nextSeededSubscription = 901;
    private int nextSeededAppointment = 9001;

    private CallEndpoints(Store store, BookingEndpoints booking) {
        this.store = store;
        this.booking = booking;
    }

    static void register(Backend b, BookingEndpoints booking) {
        CallEndpoints call = new CallEndpoints(b.store, booking);
        call.seed();
        Store store = b.store;

        // query SubscriptionStatusList ("[1,2,3,4]") -> SubscriptionsResponse {"subscriptions": [MySubscriptionModel]}
        b.route("GET", "api/PatientPackages/GetPatientSubscriptions", r -> {
            Account a = store.auth(r).account;
            List<Integer> wanted = ints(r, "SubscriptionStatusList");
            JsonArray list = new JsonArray();
            for (BookingEndpoints.Subscription s : booking.subscriptions) {
                if (s.account == a && (wanted.isEmpty() || wanted.contains(status(s)))) {
                    list.add(call.subscription(s, BookingEndpoints.arabic(r)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("subscriptions", list);
            return Backend.ok("Success", data);
        });

        // query SubscriptionId -> MySubscriptionModel
        b.route("GET", "api/PatientPackages/GetPatientSubscriptionById", r -> {
            Account a = store.auth(r).account;
            int id = BookingEndpoints.intParam(r, "SubscriptionId");
            for (BookingEndpoints.Subscription s : booking.subscriptions) {
                if (s.id == id && s.account == a) return Backend.ok("Success", call.subscription(s, BookingEndpoints.arabic(r)));
            }
            throw ApiError.badRequest("Subscription not found");
        });

        // {"appointmentId"} -> EndCallResponse {"flag"}; only a started call, once; the appointment is then completed
        b.route("PUT", "api/Appointments/EndCallByPatient", r -> {
            BookingEndpoints.Appointment ap = booking.own(r, "appointmentId");
            if (call.endedCalls.contains(ap.id)) throw ApiError.badRequest("This call has already ended");
            if (!ap.callStarted) throw ApiError.badRequest("This call has not started");
            call.endedCalls.add(ap.id);
            ap.status = BookingEndpoints.COMPLETED;
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("The call has ended", data);
        });

        // {"appointmentId", "rating" (1 to 5), "feedback"?} -> RateCallResponse {"flag"}; an ended call, once
        b.route("PUT", "api/Appointments/RateCallByPatient", r -> {
            BookingEndpoints.Appointment ap = booking.own(r, "appointmentId");
            if (!call.endedCalls.contains(ap.id)) throw ApiError.badRequest("This call has not ended yet");
            if (call.ratings.containsKey(ap.id)) throw ApiError.badRequest("This call is already rated");
            int rating = BookingEndpoints.intParam(r, "rating");
            if (rating < 1 || rating > 5) throw ApiError.badRequest("The rating must be from 1 to 5");
            JsonObject given = new JsonObject();
            given.addProperty("rating", rating);
            given.addProperty("feedback", r.str("feedback"));
            call.ratings.put(ap.id, given);
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("Thank you for your feedback", data);
        });

        // multipart, file part "path" -> UploadImageResponse {"path"}: where the chat shows the image
        b.route("POST", "api/Patients/Chat/UploadFile", r -> {
            Account a = store.auth(r).account;
            Request.FilePart file = null;
            for (Request.FilePart f : r.files) {
                if (f.field.equals("path")) file = f;
            }
            if (file == null) throw ApiError.badRequest("path is required");
            if (file.size == 0) throw ApiError.badRequest("The file is empty");
            if (file.size > MAX_FILE_BYTES) throw ApiError.badRequest("The file is larger than 10 MB");
            JsonObject data = new JsonObject();
            data.addProperty("path", store.keep(CHAT_FILES_URL + a.id + "/" + call.nextFile++ + "/" + file.fileName, file));
            return Backend.ok("Uploaded", data);
        });
    }

    /** The package's state as the app lists it. */
    static int status(BookingEndpoints.Subscription s) {
        if (LocalDate.now().isAfter(s.expires)) return EXPIRED;
        return s.paid ? ACTIVE : AWAITING_PAYMENT;
    }

    private JsonObject subscription(BookingEndpoints.Subscription s, boolean ar) {
        int status = status(s);
        JsonObject m = new JsonObject();
        m.addProperty("id", s.id);
        m.addProperty("fees", s.fees);
        m.addProperty("remainingSessions", s.remainingSessions);
        m.addProperty("remainingDays", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), s.expires)));
        m.addProperty("statusId", status);
        m.addProperty("consumedSessions", s.totalSessions - s.remainingSessions);
        m.addProperty("paymentStatus", s.paid ? "PAID" : "UNPAID");
        m.addProperty("referenceNo", BookingEndpoints.reference(s.id));
        m.addProperty("expirationDate", s.expires.atStartOfDay().format(BookingEndpoints.DATE_TIME));
        m.addProperty("isActive", status == ACTIVE);
        m.add("doctor", booking.doctor(booking.doctorRow(s.doctorId), s.account, ar));
        JsonArray appointments = new JsonArray();
        for (BookingEndpoints.Appointment ap : booking.appointments.values()) {
            if (ap.subscription == s) appointments.add(booking.appointment(ap, ar));
        }
        m.add("appointments", appointments);
        return m;
    }

    /**
     * data.json "doctorSubscriptions": {"phone", "doctorId", "totalSessions", "daysLeft", "fees",
     * "paid", "appointments": [{"inMinutes", "minutes"}]}. Each appointment takes a session of the
     * package at that time from the server's start (negative: in the past, so completed).
     */
    private void seed() {
        for (JsonElement e : store.table("callPatients")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            Account a = store.create(row.remove("fullName").getAsString(), row.remove("phone").getAsString(),
                    row.remove("email").getAsString());
            a.setPassword(row.remove("password").getAsString());
            a.phoneVerified = row.remove("isVerifyPhone").getAsBoolean();
            a.emailValid = row.remove("isValidEmail").getAsBoolean();
            a.profile = row;
        }
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement e : store.table("doctorSubscriptions")) {
            JsonObject row = e.getAsJsonObject();
            Account a = store.findByLogin(row.get("phone").getAsString());
            if (a == null) continue;
            JsonObject doctor = booking.doctorRow(row.get("doctorId").getAsInt());
            BookingEndpoints.Subscription s = new BookingEndpoints.Subscription(nextSeededSubscription++, a,
                    doctor.get("id").getAsInt(), row.get("totalSessions").getAsInt(),
                    LocalDate.now().plusDays(row.get("daysLeft").getAsInt()), row.get("fees").getAsDouble());
            s.paid = row.get("paid").getAsBoolean();
            booking.subscriptions.add(s);
            for (JsonElement t : row.getAsJsonArray("appointments")) {
                JsonObject at = t.getAsJsonObject();
                LocalDateTime start = now.plusMinutes(at.get("inMinutes").getAsInt());
                BookingEndpoints.Slot slot = new BookingEndpoints.Slot(booking.slots.size() + 1, s.doctorId, start,
                        start.plusMinutes(at.get("minutes").getAsInt()));
                booking.slots.add(slot);
                BookingEndpoints.Appointment ap = new BookingEndpoints.Appointment(nextSeededAppointment++, a, slot,
                        BookingEndpoints.SUBSCRIPTION, 0, null, false, null, false);
                ap.status = BookingEndpoints.UPCOMING;
                ap.subscription = s;
                s.remainingSessions--;
                booking.appointments.put(ap.id, ap);
            }
        }
    }

    /** A list parameter: a JSON array, or the text "[1, 2]" a query string carries. */
    private static List<Integer> ints(Request r, String key) {
        List<Integer> out = new ArrayList<>();
        String v = r.str(key);
        if (v == null) return out;
        for (String part : v.replace("[", "").replace("]", "").split(",")) {
            if (part.isBlank()) continue;
            try {
                out.add((int) Double.parseDouble(part.trim()));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest(key + " is not a list of numbers");
            }
        }
        return out;
    }
}
