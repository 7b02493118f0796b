// Local stand-in for the app's REST backend (tests and start runs only): doctor booking endpoints.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.Store.Account;

/**
 * Specialities, doctors (list with filters and paging, profile), their free slots, booking with
 * an optional promo code, the patient's doctor packages, appointments (by status, by id, cancel,
 * start call) and reserved lab tests. Doctors, slots and promo codes come from data.json; the
 * slots are laid out from the server's start day. A booked slot is no longer free until its
 * appointment is cancelled. Replies carry the field names of the app's models (DoctorModel,
 * DoctorAppointmentModel, AppointmentModel, PromoCodeModel, SubscriptionModel, ...).
 */
final class BookingEndpoints {
    // appointment types of the app: single appointment, follow-up, subscription session
    static final int SINGLE = 1;
    static final int FOLLOW_UP = 2;
    static final int SUBSCRIPTION = 3;
    // appointment statuses of the app (BookingsFragment, BookingDetailsFragment)
    static final int UPCOMING = 1;
    static final int COMPLETED = 2;
    static final int CANCELLED = 3;
    static final int AWAITING_PAYMENT = 5;
    static final int STARTING_SOON = 7;
    static final int IN_CALL = 8;
    /** How long before its start an appointment counts as starting soon (its call may start). */
    static final long JOIN_MINUTES = 15;
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Store store;
    final List<Slot> slots = new ArrayList<>();
    final Map<Integer, Appointment> appointments = new LinkedHashMap<>();
    final List<Subscription> subscriptions = new ArrayList<>();
    int nextAppointment = 5001;
    int nextSubscription = 801;

    static final class Slot {
        final int id;
        final int doctorId;
        final LocalDateTime start;
        final LocalDateTime end;

        Slot(int id, int doctorId, LocalDateTime start, LocalDateTime end) {
            this.id = id;
            this.doctorId = doctorId;
            this.start = start;
            this.end = end;
        }
    }

    static final class Appointment {
        final int id;
        final Account account;
        final Slot slot;
        final int typeId;
        final double patientPay;
        final Integer promoCodeId;
        final boolean anonymous;
        final String displayName;
        final boolean emrAvailable;
        final LocalDateTime created = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        int status;
        boolean callStarted;
        Subscription subscription;

        Appointment(int id, Account account, Slot slot, int typeId, double patientPay, Integer promoCodeId,
                boolean anonymous, String displayName, boolean emrAvailable) {
            this.id = id;
            this.account = account;
            this.slot = slot;
            this.typeId = typeId;
            this.patientPay = patientPay;
            this.promoCodeId = promoCodeId;
            this.anonymous = anonymous;
            this.displayName = displayName;
            this.emrAvailable = emrAvailable;
        }

        boolean paid() {
            return status != AWAITING_PAYMENT;
        }
    }

    static final class Subscription {
        final int id;
        final Account account;
        final int doctorId;
        final int totalSessions;
        int remainingSessions;
        final LocalDate expires;
        final double fees;
        boolean paid;

        Subscription(int id, Account account, int doctorId, int totalSessions, LocalDate expires, double fees) {
            this.id = id;
            this.account = account;
            this.doctorId = doctorId;
            this.totalSessions = totalSessions;
            this.remainingSessions = totalSessions;
            this.expires = expires;
            this.fees = fees;
            // a package without fees needs no payment
            this.paid = fees <= 0;
        }
    }

    private BookingEndpoints(Store store) {
        this.store = store;
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        int id = 1;
        for (JsonElement e : store.table("doctorSlots")) {
            JsonObject row = e.getAsJsonObject();
            int doctorId = row.get("doctorId").getAsInt();
            int minutes = row.get("minutes").getAsInt();
            if (row.has("inMinutes")) {
                LocalDateTime start = now.plusMinutes(row.get("inMinutes").getAsInt());
                slots.add(new Slot(id++, doctorId, start, start.plusMinutes(minutes)));
                continue;
            }
            for (JsonElement day : row.getAsJsonArray("days")) {
                LocalDate date = now.toLocalDate().plusDays(day.getAsInt());
                for (JsonElement time : row.getAsJsonArray("times")) {
                    LocalDateTime start = date.atTime(LocalTime.parse(time.getAsString()));
                    slots.add(new Slot(id++, doctorId, start, start.plusMinutes(minutes)));
                }
            }
        }
        slots.sort(Comparator.comparing((Slot s) -> s.start).thenComparingInt(s -> s.id));
    }

    /** Registers the booking routes; the returned state serves the call endpoints too (CallEndpoints). */
    static BookingEndpoints register(Backend b) {
        BookingEndpoints booking = new BookingEndpoints(b.store);
        Store store = b.store;
        // the appointments show in the requests history as doctor-appointment requests (type 1), with the appointment
        b.requests.source((a, ar) -> {
            List<JsonObject> items = new ArrayList<>();
            for (Appointment ap : booking.appointments.values()) {
                if (ap.account != a) continue;
                int status = booking.status(ap);
                items.add(b.requests.item(1, ap.id,
                        status == COMPLETED ? 3 : status == CANCELLED ? 4 : status == IN_CALL ? 2 : 1,
                        ap.created, booking.appointment(ap, ar), ar));
            }
            return items;
        });

        // SpecialityResponse: {"doctorSpecialities": [SpecialityModel]}
        b.route("GET", "api/DoctorSpecialties/GetAllSpecialities", r -> {
            boolean ar = arabic(r);
            JsonArray list = new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("specialities")) rows.add(e.getAsJsonObject());
            rows.sort(Comparator.comparingInt(o -> o.get("rank").getAsInt()));
            for (JsonObject s : rows) {
                JsonObject out = StartupEndpoints.pick(s, "id", "isAnonymous", "imagePath", "rank", "link", "featuredImage");
                out.addProperty("name", text(s, ar));
                int count = 0;
                for (JsonElement d : store.table("doctors")) {
                    if (d.getAsJsonObject().get("specialityId").equals(s.get("id"))) count++;
                }
                out.addProperty("doctorsCount", count);
                list.add(out);
            }
            JsonObject data = new JsonObject();
            data.add("doctorSpecialities", list);
            return Backend.ok("Success", data);
        });

        // query specialtyId, doctorName, titleIds, genderList, doctorTypes, feesList, availability,
        // sortbyPrice, sortbyAvailability, currentPage -> DoctorResponse {"items", "pagination"}
        b.route("GET", "api/doctors/GetDoctors", r -> booking.doctors(r));

        // DoctorModel of one doctor (the id ends the path)
        for (JsonElement e : store.table("doctors")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            b.route("GET", "api/Doctors/GetDoctorProfileById/" + id,
                    r -> Backend.ok("Success", booking.doctor(e.getAsJsonObject(), booking.viewer(r), arabic(r))));
        }

        // query DoctorId -> DoctorAppointmentModel {"isHaveConsultancy", "consultancyDeadline",
        // "appointments": [{"date", "appointmentSlots": [AppointmentSlotModel]}]}, free future slots by day
        b.route("GET", "api/AppointmentSlots/GetAvailableSlots", r -> {
            JsonObject doctor = booking.doctorRow(intParam(r, "DoctorId"));
            LocalDateTime now = LocalDateTime.now();
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (Slot s : booking.slots) {
                if (s.doctorId != doctor.get("id").getAsInt() || !s.start.isAfter(now) || booking.holder(s) != null) continue;
                String date = s.start.toLocalDate().atStartOfDay().format(DATE_TIME);
                if (day == null || !day.get("date").getAsString().equals(date)) {
                    day = new JsonObject();
                    day.addProperty("date", date);
                    day.add("appointmentSlots", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("appointmentSlots").add(slot(s));
            }
            JsonObject data = new JsonObject();
            data.addProperty("isHaveConsultancy", false);
            data.add("consultancyDeadline", JsonNull.INSTANCE);
            data.add("appointments", days);
            return Backend.ok("Success", data);
        });

        // query appointmentSlotId, appointmentTypeId, couponcode -> PromoCodeModel
        b.route("GET", "api/Coupons/ValidatePromoCode", r -> {
            Account a = store.auth(r).account;
            Slot slot = booking.slot(intParam(r, "appointmentSlotId"));
            int type = intParam(r, "appointmentTypeId");
            JsonObject code = booking.promoCode(r.required("couponcode"), a, slot, type);
            JsonObject data = new JsonObject();
            data.addProperty("promoCodeId", code.get("id").getAsInt());
            data.addProperty("appointmentTypeId", type);
            data.addProperty("isPromoCodeValid", true);
            data.addProperty("discountedFees", booking.price(slot, type) - discount(code, booking.price(slot, type)));
            data.addProperty("promoCode", code.get("code").getAsString());
            return Backend.ok("The promo code is applied", data);
        });

        // {"appointmentSlotId", "appointmentTypeId", "isAnonymous", "isEmrAvailable", "displayName"?,
        // "promoCodeId"?} -> AppointmentModel; without anything to pay it is booked at once
        b.route("POST", "api/Appointments/BookAppointment", r -> booking.book(r, store.auth(r).account));

        // {"doctorId"} -> SubscriptionModel, to be paid through the payment gateway
        b.route("POST", "api/PatientPackages/AddPatientPackage", r -> {
            Account a = store.auth(r).account;
            JsonObject doctor = booking.doctorRow(intParam(r, "doctorId"));
            JsonElement offer = doctor.get("subscription");
            if (offer == null || offer.isJsonNull()) throw ApiError.badRequest("This doctor does not offer a subscription");
            if (booking.subscription(a, doctor.get("id").getAsInt(), false) != null) {
                throw ApiError.badRequest("You are already subscribed to this doctor");
            }
            JsonObject o = offer.getAsJsonObject();
            Subscription s = new Subscription(booking.nextSubscription++, a, doctor.get("id").getAsInt(),
                    o.get("totalSessions").getAsInt(), LocalDate.now().plusDays(o.get("totalDays").getAsInt()),
                    o.get("fees").getAsDouble());
            booking.subscriptions.add(s);
            JsonObject data = new JsonObject();
            data.addProperty("id", s.id);
            data.addProperty("expirationDate", s.expires.atStartOfDay().format(DATE_TIME));
            data.addProperty("totalSessions", s.totalSessions);
            data.addProperty("patientPay", s.fees);
            data.addProperty("referenceNo", reference(s.id));
            return Backend.ok("Subscribed", data);
        });

        // query appointmentStatusIds ("[1,2,3]"; 1 also brings those starting soon, 7) -> AppointmentResponse
        b.route("GET", "api/Appointments/PatientAppointmentsByStatus", r -> {
            Account a = store.auth(r).account;
            List<Integer> wanted = ints(r, "appointmentStatusIds");
            if (wanted.contains(UPCOMING)) wanted.add(STARTING_SOON);
            JsonArray list = new JsonArray();
            for (Appointment ap : booking.appointments.values()) {
                if (ap.account == a && (wanted.isEmpty() || wanted.contains(booking.status(ap)))) {
                    list.add(booking.appointment(ap, arabic(r)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("appointments", list);
            return Backend.ok("Success", data);
        });

        // query reservationStatusList ("[1,2,3,4]") -> ReservedTestsResponse
        b.route("GET", "api/EhrTestRequests/GetReservedTests", r -> {
            Account a = store.auth(r).account;
            List<Integer> wanted = ints(r, "reservationStatusList");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("reservedTests")) {
                JsonObject t = e.getAsJsonObject();
                if (a.phone == null || !a.phone.equals(t.get("patientPhone").getAsString())) continue;
                if (!wanted.isEmpty() && !wanted.contains(t.get("reservationStatus").getAsInt())) continue;
                JsonObject out = StartupEndpoints.pick(t, "id", "reservationStatus", "testLocation", "branchArea",
                        "center", "tests", "totalFees", "homeVisitFees", "resultPaths");
                out.addProperty("patientName", a.fullName);
                out.addProperty("numberOfTestsSelected", t.getAsJsonArray("tests").size());
                list.add(out);
            }
            JsonObject data = new JsonObject();
            data.add("reservedTests", list);
            return Backend.ok("Success", data);
        });

        // query requestId -> AppointmentModel
        b.route("GET", "api/Appointments/GetAppointmentById", r ->
                Backend.ok("Success", booking.appointment(booking.own(r, "requestId"), arabic(r))));

        // {"appointmentId"} -> CancelAppointmentResponse {"flag"}; the slot is free again
        b.route("PUT", "api/Appointments/CancelAppointmentByPatient", r -> {
            Appointment ap = booking.own(r, "appointmentId");
            int status = booking.status(ap);
            if (status != UPCOMING && status != AWAITING_PAYMENT) {
                throw ApiError.badRequest("This appointment can no longer be cancelled");
            }
            ap.status = CANCELLED;
            if (ap.subscription != null) ap.subscription.remainingSessions++;
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("The appointment is cancelled", data);
        });

        // {"appointmentId"} -> StartCallResponse {"flag"}, from JOIN_MINUTES before the start to the end
        b.route("PUT,POST", "api/Appointments/StartCallByPatient", r -> {
            Appointment ap = booking.own(r, "appointmentId");
            if (!ap.paid()) throw ApiError.badRequest("Please pay for the appointment first");
            int status = booking.status(ap);
            if (status != STARTING_SOON && status != IN_CALL) {
                throw ApiError.badRequest("You can join the call only at the appointment time");
            }
            ap.callStarted = true;
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("Success", data);
        });
        return booking;
    }

    // ---- doctors ----

    JsonObject doctorRow(int id) {
        for (JsonElement e : store.table("doctors")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("Doctor not found");
    }

    /** The signed-in account of a request that may also come from a guest (no or unknown token). */
    private Account viewer(Request r) {
        if (r.bearer() == null) return null;
        try {
            return store.auth(r).account;
        } catch (ApiError e) {
            return null;
        }
    }

    private Backend.Reply doctors(Request r) {
        Account a = viewer(r);
        boolean ar = arabic(r);
        Integer speciality = r.str("specialtyId") == null ? null : intParam(r, "specialtyId");
        String name = r.str("doctorName");
        List<Integer> titles = ints(r, "titleIds");
        List<Integer> genders = ints(r, "genderList");
        List<Integer> types = ints(r, "doctorTypes");
        List<Integer> fees = ints(r, "feesList");
        Integer availability = r.str("availability") == null ? null : intParam(r, "availability");
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (speciality != null && speciality != 0 && d.get("specialityId").getAsInt() != speciality) continue;
            if (name != null && !contains(d, "name", name) && !contains(d, "arName", name)) continue;
            if (!titles.isEmpty() && !titles.contains(d.get("titleId").getAsInt())) continue;
            if (!genders.isEmpty() && !genders.contains(d.get("gender").getAsInt())) continue;
            if (!types.isEmpty() && !types.contains(d.get("typeId").getAsInt())) continue;
            if (!fees.isEmpty() && fees.stream().noneMatch(f -> inFeesRange(f, d.get("fees").getAsDouble()))) continue;
            if (availability != null) {
                Slot next = nextFree(d.get("id").getAsInt());
                // today, within one week, two weeks, one month
                LocalDateTime until = availability == 0 ? now.toLocalDate().plusDays(1).atStartOfDay()
                        : availability == 1 ? now.plusWeeks(1) : availability == 2 ? now.plusWeeks(2) : now.plusMonths(1);
                if (next == null || next.start.isAfter(until)) continue;
            }
            rows.add(d);
        }
        // sort by price: 0 ascending, 1 descending; by availability: 0 nearest, 1 furthest
        Integer byPrice = r.str("sortbyPrice") == null ? null : intParam(r, "sortbyPrice");
        Integer byAvailability = r.str("sortbyAvailability") == null ? null : intParam(r, "sortbyAvailability");
        if (byPrice != null) {
            Comparator<JsonObject> c = Comparator.comparingDouble(d -> d.get("fees").getAsDouble());
            rows.sort(byPrice == 1 ? c.reversed() : c);
        } else if (byAvailability != null) {
            Comparator<JsonObject> c = Comparator.comparing(d -> {
                Slot next = nextFree(d.get("id").getAsInt());
                return next == null ? LocalDateTime.MAX : next.start;
            });
            rows.sort(byAvailability == 1 ? c.reversed() : c);
        }
        int page = r.str("currentPage") == null ? 1 : Math.max(1, intParam(r, "currentPage"));
        int totalPages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            items.add(doctor(rows.get(i), a, ar));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("totalPages", totalPages);
        pagination.addProperty("totalItems", rows.size());
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("pagination", pagination);
        return Backend.ok("Success", data);
    }

    /** Fee chips of the filter: 0 up to 100, 1 from 100 to 500, 2 from 500 to 1000. */
    private static boolean inFeesRange(int range, double fees) {
        switch (range) {
            case 0: return fees <= 100;
            case 1: return fees >= 100 && fees <= 500;
            case 2: return fees >= 500 && fees <= 1000;
            default: return false;
        }
    }

    /** The DoctorModel of a doctor as the given patient (null for a guest) sees it. */
    JsonObject doctor(JsonObject d, Account a, boolean ar) {
        int id = d.get("id").getAsInt();
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("name", text(d, ar));
        m.addProperty("title", title(d.get("titleId").getAsInt(), ar));
        m.addProperty("specialityName", specialityName(d.get("specialityId").getAsInt(), ar));
        m.add("description", d.get("description"));
        m.add("imagePath", d.get("imagePath"));
        m.add("typeId", d.get("typeId"));
        // the app's own link to the profile (DynamicLinkActivity opens "doctor/<id>")
        m.addProperty("shareLink", "https://deeplink.example/doctor/" + id);
        m.addProperty("se7etakDrFlag", d.get("typeId").getAsInt() == 2);
        m.add("fees", d.get("fees"));
        m.add("followUpFees", d.get("followUpFees"));
        m.add("acceptPromoCodes", d.get("acceptPromoCodes"));
        Slot next = nextFree(id);
        m.addProperty("isAppointmentsAvailable", next != null);
        m.addProperty("nearestAvailableDateTime", next == null ? null : next.start.format(DATE_TIME));
        m.addProperty("nearestAvailableDateTimeMessage", next == null ? "No available appointments" : null);
        JsonElement offer = d.get("subscription");
        boolean offers = offer != null && !offer.isJsonNull();
        m.addProperty("isDoctorOffersSubscription", offers);
        if (offers) {
            m.add("subscriptionFees", offer.getAsJsonObject().get("fees"));
            m.add("totalSessions", offer.getAsJsonObject().get("totalSessions"));
            m.add("subscriptionTotalDays", offer.getAsJsonObject().get("totalDays"));
        }
        Subscription s = a == null ? null : subscription(a, id, false);
        m.addProperty("isPatientSubscribed", s != null);
        if (s != null) {
            m.addProperty("subscriptionPaymentStatus", s.paid);
            m.addProperty("subscriptionRemainingSessions", s.remainingSessions);
            m.addProperty("subscriptionRemainingDays", ChronoUnit.DAYS.between(LocalDate.now(), s.expires));
            m.addProperty("subscribeExpiryDate", s.expires.atStartOfDay().format(DATE_TIME));
        }
        LocalDateTime followUpUntil = a == null ? null : followUpUntil(a, d);
        m.addProperty("isPatientHaveFollowUp", followUpUntil != null);
        m.addProperty("followUpExpiryDate", followUpUntil == null ? null : followUpUntil.format(DATE_TIME));
        return m;
    }

    private String title(int titleId, boolean ar) {
        for (JsonElement e : store.table("doctorTitles")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() == titleId) return t.get(ar ? "arTitle" : "enTitle").getAsString();
        }
        return null;
    }

    private String specialityName(int id, boolean ar) {
        for (JsonElement e : store.table("specialities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return text(e.getAsJsonObject(), ar);
        }
        return null;
    }

    // ---- slots ----

    private Slot slot(int id) {
        for (Slot s : slots) {
            if (s.id == id) return s;
        }
        throw ApiError.badRequest("This appointment time does not exist");
    }

    /** The appointment as Backend.appointment tells it: "Cancelled, slot free", "Upcoming, slot taken", ...; "" when unknown. */
    String describe(int id) {
        Appointment ap = appointments.get(id);
        return ap == null ? "" : statusName(status(ap)) + (holder(ap.slot) == null ? ", slot free" : ", slot taken");
    }

    /** The appointment that holds the slot (booked, awaiting payment or done), or null when it is free. */
    private Appointment holder(Slot s) {
        for (Appointment ap : appointments.values()) {
            if (ap.slot == s && ap.status != CANCELLED) return ap;
        }
        return null;
    }

    private Slot nextFree(int doctorId) {
        LocalDateTime now = LocalDateTime.now();
        for (Slot s : slots) {
            if (s.doctorId == doctorId && s.start.isAfter(now) && holder(s) == null) return s;
        }
        return null;
    }

    private static JsonObject slot(Slot s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("startDate", s.start.format(DATE_TIME));
        o.addProperty("fromTime", s.start.format(DATE_TIME));
        o.addProperty("toTime", s.end.format(DATE_TIME));
        o.addProperty("isTest", false);
        return o;
    }

    // ---- booking ----

    /** What the appointment type costs at this slot's doctor, before any promo code. */
    private double price(Slot slot, int type) {
        JsonObject d = doctorRow(slot.doctorId);
        switch (type) {
            case SINGLE: return d.get("fees").getAsDouble();
            case FOLLOW_UP: return d.get("followUpFees").getAsDouble();
            case SUBSCRIPTION: return 0;
            default: throw ApiError.badRequest("Unknown appointment type");
        }
    }

    /** The promo code row when the patient may use it for this slot and type; 400 with the reason otherwise. */
    private JsonObject promoCode(String code, Account a, Slot slot, int type) {
        JsonObject found = null;
        for (JsonElement e : store.table("promoCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) found = e.getAsJsonObject();
        }
        return checkPromo(found, a, slot, type);
    }

    private JsonObject promoCodeById(int id, Account a, Slot slot, int type) {
        JsonObject found = null;
        for (JsonElement e : store.table("promoCodes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) found = e.getAsJsonObject();
        }
        return checkPromo(found, a, slot, type);
    }

    private JsonObject checkPromo(JsonObject code, Account a, Slot slot, int type) {
        if (code == null) throw ApiError.badRequest("This promo code is not valid");
        if (LocalDate.now().isAfter(LocalDate.parse(code.get("expiresOn").getAsString()))) {
            throw ApiError.badRequest("This promo code has expired");
        }
        boolean forType = false;
        for (JsonElement t : code.getAsJsonArray("appointmentTypeIds")) forType |= t.getAsInt() == type;
        if (!forType) throw ApiError.badRequest("This promo code is not valid for this type of appointment");
        if (!doctorRow(slot.doctorId).get("acceptPromoCodes").getAsBoolean()) {
            throw ApiError.badRequest("This doctor does not accept promo codes");
        }
        for (Appointment ap : appointments.values()) {
            if (ap.account == a && ap.status != CANCELLED && ap.promoCodeId != null
                    && ap.promoCodeId == code.get("id").getAsInt()) {
                throw ApiError.badRequest("You have already used this promo code");
            }
        }
        return code;
    }

    private static double discount(JsonObject code, double price) {
        return Math.min(price, price * code.get("percent").getAsDouble() / 100);
    }

    private Backend.Reply book(Request r, Account a) {
        Slot slot = slot(intParam(r, "appointmentSlotId"));
        int type = intParam(r, "appointmentTypeId");
        if (!slot.start.isAfter(LocalDateTime.now())) throw ApiError.badRequest("This appointment time has passed");
        if (holder(slot) != null) throw ApiError.badRequest("This appointment time is no longer available");
        JsonObject doctor = doctorRow(slot.doctorId);
        Subscription sub = null;
        if (type == FOLLOW_UP && followUpUntil(a, doctor) == null) {
            throw ApiError.badRequest("You have no follow-up with this doctor");
        }
        if (type == SUBSCRIPTION) {
            sub = subscription(a, slot.doctorId, true);
            if (sub == null) throw ApiError.badRequest("You have no active subscription with this doctor");
        }
        double pay = price(slot, type);
        Integer promoId = r.str("promoCodeId") == null ? null : intParam(r, "promoCodeId");
        if (promoId != null) pay -= discount(promoCodeById(promoId, a, slot, type), pay);
        Appointment ap = new Appointment(nextAppointment++, a, slot, type, pay, promoId, bool(r, "isAnonymous"),
                r.str("displayName"), bool(r, "isEmrAvailable"));
        // nothing to pay: booked at once; otherwise the slot is held until it is paid or cancelled
        ap.status = pay > 0 ? AWAITING_PAYMENT : UPCOMING;
        if (sub != null) {
            sub.remainingSessions--;
            ap.subscription = sub;
        }
        appointments.put(ap.id, ap);
        JsonObject data = appointment(ap, arabic(r));
        data.addProperty("date", slot.start.toLocalDate().atStartOfDay().format(DATE_TIME));
        return Backend.ok(pay > 0 ? "Please pay to confirm the appointment" : "The appointment is booked", data);
    }

    /** The patient's package with this doctor that has not expired (and, if asked, is paid and has sessions left). */
    private Subscription subscription(Account a, int doctorId, boolean usable) {
        for (Subscription s : subscriptions) {
            if (s.account != a || s.doctorId != doctorId || LocalDate.now().isAfter(s.expires)) continue;
            if (!usable || (s.paid && s.remainingSessions > 0)) return s;
        }
        return null;
    }

    /** Until when the patient may book a follow-up: a single appointment with the doctor that took place within its follow-up days. */
    private LocalDateTime followUpUntil(Account a, JsonObject doctor) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime until = null;
        for (Appointment ap : appointments.values()) {
            if (ap.account != a || ap.typeId != SINGLE || ap.slot.doctorId != doctor.get("id").getAsInt()) continue;
            if (!ap.paid() || ap.status == CANCELLED || ap.slot.start.isAfter(now)) continue;
            LocalDateTime end = ap.slot.start.plusDays(doctor.get("followUpDays").getAsInt());
            if (end.isAfter(now) && (until == null || end.isAfter(until))) until = end;
        }
        return until;
    }

    // ---- appointments ----

    /** The status as the app shows it: upcoming ones turn starting soon, in call and completed with time. */
    int status(Appointment ap) {
        if (ap.status != UPCOMING) return ap.status;
        LocalDateTime now = LocalDateTime.now();
        if (now.isAfter(ap.slot.end)) return COMPLETED;
        if (!now.isBefore(ap.slot.start.minusMinutes(JOIN_MINUTES))) return ap.callStarted ? IN_CALL : STARTING_SOON;
        return UPCOMING;
    }

    /** The signed-in patient's appointment named by the parameter; 400 when it is not theirs or unknown. */
    Appointment own(Request r, String key) {
        Account a = store.auth(r).account;
        Appointment ap = appointments.get(intParam(r, key));
        if (ap == null || ap.account != a) throw ApiError.badRequest("Appointment not found");
        return ap;
    }

    JsonObject appointment(Appointment ap, boolean ar) {
        int status = status(ap);
        JsonObject o = new JsonObject();
        o.addProperty("id", ap.id);
        o.addProperty("typeId", ap.typeId);
        o.addProperty("statusId", status);
        o.addProperty("patientPay", ap.patientPay);
        o.addProperty("paymentStatus", ap.paid() ? "PAID" : "UNPAID");
        o.addProperty("requestStatus", statusName(status));
        o.addProperty("referenceNo", reference(ap.id));
        o.addProperty("prescriptionAvailable", false);
        o.addProperty("appointmentEndTime", ap.slot.end.format(DATE_TIME));
        o.add("doctorActiveTime", JsonNull.INSTANCE);
        o.add("patientActiveTime", JsonNull.INSTANCE);
        o.add("doctor", doctor(doctorRow(ap.slot.doctorId), ap.account, ar));
        o.add("appointmentSlot", slot(ap.slot));
        return o;
    }

    private static String statusName(int status) {
        switch (status) {
            case UPCOMING: return "Upcoming";
            case COMPLETED: return "Completed";
            case CANCELLED: return "Cancelled";
            case AWAITING_PAYMENT: return "Awaiting payment";
            case STARTING_SOON: return "Starting soon";
            case IN_CALL: return "In call";
            default: return "";
        }
    }

    /** The payment reference of an appointment or package. */
    static String reference(int id) {
        return String.format(Locale.ROOT, "%09d", 700000000 + id);
    }

    // ---- request helpers ----

    static boolean arabic(Request r) {
        String language = r.headers.getFirst("Accept-Language");
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("ar");
    }

    private static String text(JsonObject row, boolean ar) {
        JsonElement v = ar ? row.get("arName") : null;
        return (v != null && !v.isJsonNull() ? v : row.get("name")).getAsString();
    }

    private static boolean contains(JsonObject row, String key, String part) {
        JsonElement v = row.get(key);
        return v != null && !v.isJsonNull()
                && v.getAsString().toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    static int intParam(Request r, String key) {
        String v = r.required(key);
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " is not a number");
        }
    }

    private static boolean bool(Request r, String key) {
        return "true".equalsIgnoreCase(r.str(key));
    }

    /** A list parameter: a JSON array, or the text "[1, 2]" / "1,2" a query string carries. */
    private static List<Integer> ints(Request r, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement v = r.params.get(key);
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) out.add(e.getAsInt());
            return out;
        }
        for (String part : v.getAsString().replace("[", "").replace("]", "").split(",")) {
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
