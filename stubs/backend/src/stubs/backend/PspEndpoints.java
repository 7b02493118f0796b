// Local stand-in for the app's REST backend (tests and start runs only): patient-support programs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubs.backend.Store.Account;

/**
 * Patient-support (disease-management) programs: the programs of data.json "pspPrograms" (open
 * until their expirationDate), joining one as the patient (type 1) or for a relative (type 2) with
 * the prescription and national-id files, my subscriptions, cancelling one and marking its
 * activation seen. A new subscription is pending (status 1) until the program's team activates it
 * (status 2, the test hook {@link #activate}); cancelling makes it cancelled (3). Replies carry the
 * app's PspProgramResponse, ProgramModel (with its PSPSubscriptionModel), FlagResponse and
 * SuccessResponse field names; names and texts are Arabic when the request's Accept-Language is.
 */
final class PspEndpoints {
    static final int PATIENT = 1;
    static final int CARE_GIVER = 2;
    static final int PENDING = 1;
    static final int ACTIVE = 2;
    static final int CANCELLED = 3;
    /** As the app checks them: one or two national-id files, up to ten reports, 2 MB each. */
    static final int MAX_NATIONAL_ID_FILES = 2;
    static final int MAX_REPORT_FILES = 10;
    static final int MAX_FILE_SIZE = 2 * 1024 * 1024;
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.ENGLISH);

    /** One subscription of an account to a program. */
    static final class Subscription {
        final int id;
        final Account account;
        final int programId;
        final int typeId;
        int statusId = PENDING;
        final LocalDateTime created = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        LocalDateTime activated;
        LocalDateTime cancelled;
        boolean seenActivation;
        final String patientName;
        final JsonObject form = new JsonObject();

        Subscription(int id, Account account, int programId, int typeId, String patientName) {
            this.id = id;
            this.account = account;
            this.programId = programId;
            this.typeId = typeId;
            this.patientName = patientName;
        }

        JsonObject model() {
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("typeId", typeId);
            m.addProperty("statusId", statusId);
            m.addProperty("creationDate", created.toString());
            m.addProperty("activationDate", activated == null ? null : activated.toString());
            m.addProperty("cancellationDate", cancelled == null ? null : cancelled.toString());
            m.add("lastMedicationDeliveryDate", JsonNull.INSTANCE);
            m.addProperty("isSeenActivation", seenActivation);
            m.addProperty("patientName", patientName);
            return m;
        }
    }

    private final Store store;
    /** Every subscription, oldest first. */
    final List<Subscription> subscriptions = new ArrayList<>();
    private int nextId = 1;

    private PspEndpoints(Store store) {
        this.store = store;
    }

    static PspEndpoints register(Backend b) {
        PspEndpoints p = new PspEndpoints(b.store);
        Store store = b.store;

        // Bearer optional -> PspProgramResponse {"programs"}: the open programs, without those the
        // signed-in user already follows (pending or active)
        b.route("GET", "api/PspPrograms/GetAllPrograms", r -> {
            Account a = p.viewer(r);
            boolean ar = BookingEndpoints.arabic(r);
            JsonArray programs = new JsonArray();
            for (JsonElement e : store.table("pspPrograms")) {
                JsonObject row = e.getAsJsonObject();
                int id = row.get("id").getAsInt();
                if (!open(row) || (a != null && p.current(a, id) != null)) continue;
                programs.add(program(row, null, ar));
            }
            return Backend.ok("Success", programs(programs));
        });

        // Bearer; ?patientSubscriptionTypeIds=[1,2] (the subscription types to list, all when
        // absent) -> PspProgramResponse {"programs"}: each of my subscriptions with its program,
        // newest first
        b.route("GET", "api/PspPrograms/GetMyPspSubscriptions", r -> {
            Account a = store.auth(r).account;
            Set<Integer> types = ids(r.str("patientSubscriptionTypeIds"));
            boolean ar = BookingEndpoints.arabic(r);
            JsonArray programs = new JsonArray();
            for (int i = p.subscriptions.size() - 1; i >= 0; i--) {
                Subscription s = p.subscriptions.get(i);
                if (s.account != a || (!types.isEmpty() && !types.contains(s.typeId))) continue;
                programs.add(program(p.row(s.programId), s, ar));
            }
            return Backend.ok("Success", programs(programs));
        });

        // Bearer optional; ?ProgramId -> ProgramModel, with the signed-in user's latest
        // subscription to it (null when none)
        b.route("GET", "api/PspPrograms/GetProgramById", r -> {
            int id = number(r, "ProgramId");
            JsonObject row = p.row(id);
            Account a = p.viewer(r);
            return Backend.ok("Success", program(row, a == null ? null : p.latest(a, id), BookingEndpoints.arabic(r)));
        });

        // Bearer; multipart: programId, pspTypeId (1 patient | 2 relative), nationalId (14 digits)
        // or passportId, hospitalName, doctorName?, for a relative careReceiverFullName,
        // careReceiverDOB (MM-dd-yyyy) and relationId; files rxFile (one), nationalIdFiles (one or
        // two), medicalReportsFiles (up to ten) -> FlagResponse {"flag": true}, pending
        b.route("POST", "api/PspSubscriptions/V2/SubscribeToPsp", r -> {
            Account a = store.auth(r).account;
            int programId = number(r, "programId");
            JsonObject row = p.row(programId);
            if (!open(row)) throw ApiError.badRequest("This program is no longer available");
            int type = number(r, "pspTypeId");
            if (type != PATIENT && type != CARE_GIVER) throw ApiError.badRequest("Choose whom you subscribe for");
            if (p.current(a, programId) != null) throw ApiError.badRequest("You are already subscribed to this program");
            String nationalId = given(r, "nationalId");
            String passportId = given(r, "passportId");
            if (nationalId == null && passportId == null) throw ApiError.badRequest("Enter the national ID or the passport number");
            if (nationalId != null && !nationalId.matches("\\d{14}")) throw ApiError.badRequest("The national ID must have 14 digits");
            String hospital = given(r, "hospitalName");
            if (hospital == null || hospital.length() < 3) throw ApiError.badRequest("Enter the hospital or clinic name");
            String patientName = a.fullName;
            String relation = null;
            String birthDate = null;
            if (type == CARE_GIVER) {
                patientName = given(r, "careReceiverFullName");
                if (patientName == null) throw ApiError.badRequest("Enter the patient's full name");
                birthDate = given(r, "careReceiverDOB");
                if (birthDate == null) throw ApiError.badRequest("Enter the patient's birth date");
                try {
                    if (!LocalDate.parse(birthDate, APP_DATE).isBefore(LocalDate.now())) {
                        throw ApiError.badRequest("The birth date must be in the past");
                    }
                } catch (DateTimeParseException e) {
                    throw ApiError.badRequest("Enter the birth date as MM-dd-yyyy");
                }
                relation = given(r, "relationId");
                if (relation == null || find(store.table("relations"), relation) == null) {
                    throw ApiError.badRequest("Choose the patient's relation to you");
                }
            }
            int rx = 0;
            int nationalIdFiles = 0;
            int reports = 0;
            for (Request.FilePart f : r.files) {
                if (f.size > MAX_FILE_SIZE) throw ApiError.badRequest(f.fileName + " is larger than 2 MB");
                switch (f.field) {
                    case "rxFile": rx++; break;
                    case "nationalIdFiles": nationalIdFiles++; break;
                    case "medicalReportsFiles": reports++; break;
                    default: throw ApiError.badRequest("Unexpected file " + f.field);
                }
            }
            if (rx != 1) throw ApiError.badRequest("Attach the prescription");
            if (nationalIdFiles < 1 || nationalIdFiles > MAX_NATIONAL_ID_FILES) {
                throw ApiError.badRequest("Attach one or two photos of the national ID");
            }
            if (reports > MAX_REPORT_FILES) throw ApiError.badRequest("Attach at most 10 medical reports");
            Subscription s = new Subscription(p.nextId++, a, programId, type, patientName);
            s.form.addProperty("nationalId", nationalId);
            s.form.addProperty("passportId", passportId);
            s.form.addProperty("hospitalName", hospital);
            s.form.addProperty("doctorName", given(r, "doctorName"));
            s.form.addProperty("careReceiverDOB", birthDate);
            s.form.addProperty("relationId", relation);
            s.form.addProperty("medicalReports", reports);
            p.subscriptions.add(s);
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("Your subscription request was received", data);
        });

        // Bearer; {"SubscriptionId"} of a pending or active subscription -> SuccessResponse, cancelled
        b.route("PUT", "api/PspSubscriptions/CancelPspSubscription", r -> {
            Subscription s = p.own(r);
            if (s.statusId != PENDING && s.statusId != ACTIVE) throw ApiError.badRequest("This subscription is not running");
            s.statusId = CANCELLED;
            s.cancelled = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
            return Backend.ok("Your subscription was cancelled", new JsonObject());
        });

        // Bearer; {"SubscriptionId", "IsSeenActivation"} -> SuccessResponse
        b.route("PUT", "api/PspSubscriptions/UpdateSubscriptionSeen", r -> {
            Subscription s = p.own(r);
            JsonElement seen = r.params.get("IsSeenActivation");
            s.seenActivation = seen == null || seen.isJsonNull() || seen.getAsBoolean();
            return Backend.ok("Success", new JsonObject());
        });
        return p;
    }

    /**
     * Test hook, the program team's side: the pending subscription with this id is active from now,
     * its activation not yet seen. False when no pending subscription has that id.
     */
    boolean activate(int subscriptionId) {
        for (Subscription s : subscriptions) {
            if (s.id == subscriptionId && s.statusId == PENDING) {
                s.statusId = ACTIVE;
                s.activated = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
                s.seenActivation = false;
                return true;
            }
        }
        return false;
    }

    /** Test hook: the account's pending patient subscription to the program, as the app sends it. */
    int subscribe(Account a, int programId) {
        Subscription s = new Subscription(nextId++, a, programId, PATIENT, a.fullName);
        subscriptions.add(s);
        return s.id;
    }

    /** Test hook: the status of the account's latest subscription to the program, 0 when none. */
    int status(Account a, int programId) {
        Subscription s = latest(a, programId);
        return s == null ? 0 : s.statusId;
    }

    /** The account's pending or active subscription to the program, or null. */
    private Subscription current(Account a, int programId) {
        for (Subscription s : subscriptions) {
            if (s.account == a && s.programId == programId && (s.statusId == PENDING || s.statusId == ACTIVE)) return s;
        }
        return null;
    }

    private Subscription latest(Account a, int programId) {
        Subscription last = null;
        for (Subscription s : subscriptions) {
            if (s.account == a && s.programId == programId) last = s;
        }
        return last;
    }

    /** The signed-in user's subscription named by the request's SubscriptionId; 400 when not theirs. */
    private Subscription own(Request r) {
        Account a = store.auth(r).account;
        int id = number(r, "SubscriptionId");
        for (Subscription s : subscriptions) {
            if (s.id == id && s.account == a) return s;
        }
        throw ApiError.badRequest("Subscription not found");
    }

    private JsonObject row(int programId) {
        JsonObject row = find(store.table("pspPrograms"), String.valueOf(programId));
        if (row == null) throw ApiError.badRequest("Program not found");
        return row;
    }

    /** The signed-in account of a request that guests may also send (no or unknown token). */
    private Account viewer(Request r) {
        if (r.bearer() == null) return null;
        try {
            return store.auth(r).account;
        } catch (ApiError e) {
            return null;
        }
    }

    private static boolean open(JsonObject row) {
        JsonElement until = row.get("expirationDate");
        return until == null || until.isJsonNull() || LocalDateTime.parse(until.getAsString()).isAfter(LocalDateTime.now());
    }

    /** The app's ProgramModel of a data.json row, with a subscription or null. */
    private static JsonObject program(JsonObject row, Subscription s, boolean ar) {
        JsonObject m = new JsonObject();
        m.add("subscription", s == null ? JsonNull.INSTANCE : s.model());
        m.addProperty("id", row.get("id").getAsInt());
        m.addProperty("name", text(row, "name", ar));
        m.addProperty("imagePath", text(row, "imagePath", false));
        JsonArray products = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("products")) {
            JsonObject product = new JsonObject();
            product.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
            product.addProperty("name", text(e.getAsJsonObject(), "name", ar));
            products.add(product);
        }
        m.add("products", products);
        m.addProperty("shortDescription", text(row, "shortDescription", ar));
        m.addProperty("longDescription", text(row, "longDescription", ar));
        JsonArray benefits = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("benefits")) {
            JsonObject benefit = new JsonObject();
            benefit.addProperty("name", text(e.getAsJsonObject(), "name", ar));
            benefit.addProperty("iconPath", text(e.getAsJsonObject(), "iconPath", false));
            benefits.add(benefit);
        }
        m.add("benefits", benefits);
        m.addProperty("expirationDate", text(row, "expirationDate", false));
        m.addProperty("consentFormPath", text(row, "consentFormPath", false));
        m.addProperty("consents", text(row, "consents", ar));
        m.addProperty("hotline", text(row, "hotline", false));
        return m;
    }

    private static JsonObject programs(JsonArray programs) {
        JsonObject data = new JsonObject();
        data.add("programs", programs);
        return data;
    }

    /** The row's text, its Arabic one ("arName" for "name") when asked for and present. */
    private static String text(JsonObject row, String key, boolean ar) {
        if (ar) {
            JsonElement v = row.get("ar" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
            if (v != null && !v.isJsonNull()) return v.getAsString();
        }
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject find(JsonArray table, String id) {
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** "[1,2]" (or "1,2") as ids; empty when absent. */
    private static Set<Integer> ids(String list) {
        Set<Integer> ids = new HashSet<>();
        if (list == null) return ids;
        for (String part : list.replace("[", "").replace("]", "").split(",")) {
            if (part.isBlank()) continue;
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("patientSubscriptionTypeIds must list numbers");
            }
        }
        return ids;
    }

    /** A form text; absent, blank or the text "null" (what the app sends for an empty field) is null. */
    private static String given(Request r, String key) {
        String value = r.str(key);
        return value == null || value.equals("null") ? null : value;
    }

    private static int number(Request r, String key) {
        String value = r.required(key);
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }
}
