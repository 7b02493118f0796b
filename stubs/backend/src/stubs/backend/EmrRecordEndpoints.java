// Local stand-in for the app's REST backend (tests and start runs only): prescriptions, vitals and
// the health tracker of the medical record.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.backend.Store.Account;

/**
 * The rest of the patient's medical record:
 * <ul>
 * <li>prescriptions: the ones doctors wrote (data.json "ehrPrescriptions", by patient phone; text
 * ones with their details, file ones with their files) and the medicines the patient adds, edits
 * and deletes; a list page holds the recent ones (last 30 days) and a page of the older ones;</li>
 * <li>the medication prescription a doctor wrote at a past session (data.json
 * "medicationPrescriptions", by patient phone and doctor);</li>
 * <li>vitals: the records doctors entered (data.json "ehrVitals") and the ones the patient logs,
 * edits and deletes, listed newest first within a date range; the analysis of one reading over a
 * period is computed from these records;</li>
 * <li>the health tracker: physical info from the latest height and weight logged, the walking goal
 * against the day's steps the app reports, and the day's water cups.</li>
 * </ul>
 * Replies carry the field names of the app's models (Prescription, PrescriptionPaginationResponse,
 * PrescriptionDetailsResponse, PrescriptionFile, PersonalPrescriptionDetails, Vital,
 * VitalsResponse, VitalsAnalysisResponse, HealthModel, FlagResponse).
 */
final class EmrRecordEndpoints {
    static final int PAGE_SIZE = 10;
    static final int RECENT_DAYS = 30;
    /** The channel of a vitals record the patient entered (the app lets only those be edited). */
    static final int PATIENT_CHANNEL = 5;
    static final int DOCTOR_CHANNEL = 1;
    static final int WATER_GOAL_CUPS = 8;
    static final int DAILY_STEPS_GOAL = 6000;
    static final Pattern BLOOD_PRESSURE = Pattern.compile("\\d{2,3}/\\d{2,3}");
    /** The readings of a vitals record and the range each numeric one must be in. */
    static final String[] READINGS = {"heartRate", "temperature", "respiratoryRate", "height", "weight",
            "oxygenSaturation", "randomBloodSugar"};
    static final double[][] RANGES = {{20, 250}, {30, 45}, {4, 60}, {30, 272}, {1, 600}, {50, 100}, {20, 999}};
    /** api/Vitals/analysis vitalType: 1 temperature, 2 heart rate, 3 blood pressure, 4 oxygen, 5 respiratory rate, 6 sugar. */
    static final String[] ANALYSED = {null, "temperature", "heartRate", "bloodPressure", "oxygenSaturation",
            "respiratoryRate", "randomBloodSugar"};

    private final Store store;
    private final BookingEndpoints booking;
    private final Map<Integer, Personal> personal = new LinkedHashMap<>();
    private final Map<Integer, VitalRecord> vitals = new LinkedHashMap<>();
    /** Cups of water per account and day. */
    private final Map<String, Integer> water = new HashMap<>();
    private int nextPersonal = 8001;
    private int nextVital = 6001;

    /** A medicine the patient added to the record. */
    private static final class Personal {
        final int id;
        final int accountId;
        final LocalDateTime created;
        String medicineName;
        String medicineNotes;
        boolean chronic;

        Personal(int id, int accountId, LocalDateTime created) {
            this.id = id;
            this.accountId = accountId;
            this.created = created;
        }
    }

    private static final class VitalRecord {
        final int id;
        final Account account;
        final int channel;
        final String doctorName;
        final LocalDateTime created;
        final Map<String, String> readings = new LinkedHashMap<>();
        Boolean smoker;
        Boolean alcoholic;

        VitalRecord(int id, Account account, int channel, String doctorName, LocalDateTime created) {
            this.id = id;
            this.account = account;
            this.channel = channel;
            this.doctorName = doctorName;
            this.created = created;
        }
    }

    private EmrRecordEndpoints(Store store, BookingEndpoints booking) {
        this.store = store;
        this.booking = booking;
    }

    static void register(Backend b, BookingEndpoints booking) {
        Store store = b.store;
        EmrRecordEndpoints emr = new EmrRecordEndpoints(store, booking);
        emr.seedVitals();

        // ---- prescriptions ----

        // query currentPage, pageSize -> PrescriptionPaginationResponse
        b.route("GET", "api/Ehr/GetPatientEhrPrescriptions",
                r -> Backend.ok("Success", emr.prescriptions(store.auth(r).account, r)));

        // query ehrTransactionId -> PrescriptionDetailsResponse (a doctor's text prescription)
        b.route("GET", "api/Ehr/GetPatientEhrPrescriptionDetails", r -> {
            JsonObject p = emr.doctorPrescription(r, store.auth(r).account);
            if (p.get("sourceType").getAsInt() != 0) throw ApiError.badRequest("This prescription is a file; open its files");
            return Backend.ok("Success", emr.details(p, store.auth(r).account));
        });

        // query ehrTransactionId -> PrescriptionFile {"attachmentUrls", "sourceType"}
        b.route("GET", "api/Ehr/GetPatientEhrPrescriptionFiles", r -> {
            JsonObject p = emr.doctorPrescription(r, store.auth(r).account);
            JsonObject data = new JsonObject();
            data.add("attachmentUrls", p.has("attachmentUrls") ? p.get("attachmentUrls").deepCopy() : new JsonArray());
            data.add("sourceType", p.get("sourceType"));
            return Backend.ok("Success", data);
        });

        // query ehrTransactionId -> PersonalPrescriptionDetails
        b.route("GET", "api/Ehr/GetPatientEhrPersonalPrescriptionDetails", r -> {
            Personal p = emr.owned(store.auth(r).account, emr.integer(r.required("ehrTransactionId"), "ehrTransactionId"));
            JsonObject data = new JsonObject();
            data.addProperty("medicineName", p.medicineName);
            data.addProperty("medicineNotes", p.medicineNotes);
            data.addProperty("isChronic", p.chronic);
            return Backend.ok("Success", data);
        });

        // {"medicineName", "medicineNotes"?, "isChronic"?} -> Prescription
        b.route("POST", "api/Ehr/AddPersonalPrescription", r -> {
            Account a = store.auth(r).account;
            Personal p = new Personal(emr.nextPersonal, a.id, LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS));
            emr.fill(p, r);
            emr.nextPersonal++;
            emr.personal.put(p.id, p);
            return Backend.ok("The medicine is added", emr.item(p));
        });

        // {"id", "medicineName", "medicineNotes"?, "isChronic"?} -> {"isEdited": true}
        b.route("PUT", "api/Ehr/EditPersonalPrescription", r -> {
            Personal p = emr.owned(store.auth(r).account, emr.integer(r.required("id"), "id"));
            Personal edited = new Personal(p.id, p.accountId, p.created);
            emr.fill(edited, r);
            p.medicineName = edited.medicineName;
            p.medicineNotes = edited.medicineNotes;
            p.chronic = edited.chronic;
            JsonObject data = new JsonObject();
            data.addProperty("isEdited", true);
            return Backend.ok("The medicine is saved", data);
        });

        // DELETE .../DeletePersonalPrescription/{id} -> {"isDeleted": true}
        b.route("DELETE", "api/Ehr/DeletePersonalPrescription/{id}", r -> {
            Account a = store.auth(r).account;
            int id = emr.integer(r.path.substring(r.path.lastIndexOf('/') + 1), "id");
            if (!emr.personal.containsKey(id) && emr.doctorRow(a, id) != null) {
                throw ApiError.badRequest("Only the medicines you added can be deleted");
            }
            emr.personal.remove(emr.owned(a, id).id);
            JsonObject data = new JsonObject();
            data.addProperty("isDeleted", true);
            return Backend.ok("The medicine is deleted", data);
        });

        // the prescription the doctor wrote at a past session: .../GetMedicationPrescriptionDetails/{appointmentId}
        // -> PrescriptionDetailsResponse {"patientMedication", "patientName", "diagnous", "otherMedication"}
        b.route("GET", "api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetails/{id}", r -> {
            Account a = store.auth(r).account;
            int id = emr.integer(r.path.substring(r.path.lastIndexOf('/') + 1), "appointmentId");
            BookingEndpoints.Appointment ap = booking.appointments.get(id);
            if (ap == null || ap.account != a) throw ApiError.badRequest("Appointment not found");
            if (booking.status(ap) != BookingEndpoints.COMPLETED) throw ApiError.badRequest("The doctor writes the prescription at the session");
            for (JsonElement e : store.table("medicationPrescriptions")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("phone").getAsString().equals(a.phone) && row.get("doctorId").getAsInt() == ap.slot.doctorId) {
                    JsonObject data = new JsonObject();
                    data.add("patientMedication", row.get("medications").deepCopy());
                    data.addProperty("patientName", a.fullName);
                    data.add("diagnous", row.get("diagnosis"));
                    data.add("otherMedication", row.get("otherMedication"));
                    return Backend.ok("Success", data);
                }
            }
            throw ApiError.badRequest("No prescription was written at this appointment");
        });

        // ---- vitals ----

        // query startDate?, endDate? (yyyy-MM-dd), currentPage, pageSize -> VitalsResponse
        b.route("GET", "api/vitals/GetPatientVitals",
                r -> Backend.ok("Success", emr.vitalsPage(store.auth(r).account, r)));

        // Vital -> Vital
        b.route("POST", "api/vitals", r -> {
            Account a = store.auth(r).account;
            VitalRecord v = new VitalRecord(emr.nextVital, a, PATIENT_CHANNEL, null, LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS));
            emr.fill(v, r);
            emr.nextVital++;
            emr.vitals.put(v.id, v);
            return Backend.ok("The vitals are saved", emr.vital(v));
        });

        // PUT .../vitals/{id}: Vital -> Vital; DELETE .../vitals/{id} -> FlagResponse {"flag": true}
        b.route("PUT,DELETE", "api/vitals/{id}", r -> {
            Account a = store.auth(r).account;
            int id = emr.integer(r.path.substring(r.path.lastIndexOf('/') + 1), "id");
            VitalRecord v = emr.vitals.get(id);
            if (v == null || v.account != a) throw ApiError.badRequest("Vitals record not found");
            if (v.channel != PATIENT_CHANNEL) throw ApiError.badRequest("Only the vitals you logged can be changed");
            if (r.method.equals("DELETE")) {
                emr.vitals.remove(id);
                JsonObject data = new JsonObject();
                data.addProperty("flag", true);
                return Backend.ok("The vitals are deleted", data);
            }
            VitalRecord edited = new VitalRecord(v.id, a, v.channel, null, v.created);
            emr.fill(edited, r);
            v.readings.clear();
            v.readings.putAll(edited.readings);
            v.smoker = edited.smoker;
            v.alcoholic = edited.alcoholic;
            return Backend.ok("The vitals are saved", emr.vital(v));
        });

        // query vitalType (1..6), fromDate, toDate (yyyy-MM-ddTHH:mm:ss) -> VitalsAnalysisResponse
        // {"vitalsAnalysis": [{"value", "date"}]} oldest first; blood pressure values are {"systolic", "diastolic"}
        b.route("GET", "api/Vitals/analysis", r -> Backend.ok("Success", emr.analysis(store.auth(r).account, r)));

        // ---- health tracker ----

        // query dailySteps -> HealthModel
        b.route("GET", "api/Patients/GetHealthTrackerData", r -> {
            Account a = store.auth(r).account;
            String stepsText = r.str("dailySteps");
            int steps = stepsText == null ? 0 : emr.integer(stepsText, "dailySteps");
            if (steps < 0) throw ApiError.badRequest("dailySteps cannot be negative");
            return Backend.ok("Success", emr.health(a, steps));
        });

        // {"achieved"} (cups today) -> {"flag": true}
        b.route("PUT", "api/Patients/UpdateWaterIntake", r -> {
            Account a = store.auth(r).account;
            int cups = emr.integer(r.required("achieved"), "achieved");
            if (cups < 0 || cups > 30) throw ApiError.badRequest("achieved must be between 0 and 30 cups");
            emr.water.put(a.id + "/" + LocalDate.now(), cups);
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("Your water intake is saved", data);
        });
    }

    // ---- prescriptions ----

    private JsonObject prescriptions(Account a, Request r) {
        int page = positive(r, "currentPage", 1);
        int size = positive(r, "pageSize", PAGE_SIZE);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.table("ehrPrescriptions")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("patientPhone").getAsString().equals(a.phone)) all.add(doctorItem(row));
        }
        for (Personal p : personal.values()) {
            if (p.accountId == a.id) all.add(item(p));
        }
        all.sort(Comparator.comparing((JsonObject o) -> o.get("creationDate").getAsString()).reversed());
        LocalDateTime since = LocalDateTime.now().minusDays(RECENT_DAYS);
        List<JsonObject> recent = new ArrayList<>();
        List<JsonObject> previous = new ArrayList<>();
        for (JsonObject o : all) {
            (LocalDateTime.parse(o.get("creationDate").getAsString()).isAfter(since) ? recent : previous).add(o);
        }
        JsonArray recentItems = new JsonArray();
        if (page == 1) recent.forEach(recentItems::add);
        JsonArray previousItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(previous.size(), page * size); i++) previousItems.add(previous.get(i));
        JsonObject data = new JsonObject();
        data.add("recentPrescriptions", recentItems);
        data.add("previousPrescriptions", previousItems);
        data.add("pagination", pagination(page, size, previous.size()));
        return data;
    }

    private JsonObject item(Personal p) {
        JsonObject m = new JsonObject();
        m.addProperty("id", p.id);
        m.addProperty("creationDate", date(p.created));
        m.add("doctorName", JsonNull.INSTANCE);
        m.add("sourceType", JsonNull.INSTANCE);
        m.add("attachmentUrls", JsonNull.INSTANCE);
        m.addProperty("isEditable", true);
        return m;
    }

    private JsonObject doctorItem(JsonObject row) {
        JsonObject m = new JsonObject();
        m.add("id", row.get("id"));
        m.addProperty("creationDate", LocalDate.now().minusDays(row.get("daysAgo").getAsInt()) + "T" + row.get("time").getAsString());
        m.add("doctorName", row.get("doctorName"));
        m.add("sourceType", row.get("sourceType"));
        m.add("attachmentUrls", row.has("attachmentUrls") ? row.get("attachmentUrls").deepCopy() : JsonNull.INSTANCE);
        m.addProperty("isEditable", false);
        return m;
    }

    private JsonObject doctorRow(Account a, int id) {
        for (JsonElement e : store.table("ehrPrescriptions")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsInt() == id && row.get("patientPhone").getAsString().equals(a.phone)) return row;
        }
        return null;
    }

    private JsonObject doctorPrescription(Request r, Account a) {
        JsonObject row = doctorRow(a, integer(r.required("ehrTransactionId"), "ehrTransactionId"));
        if (row == null) throw ApiError.badRequest("Prescription not found");
        return row;
    }

    private JsonObject details(JsonObject row, Account a) {
        JsonObject summary = new JsonObject();
        summary.add("creationDate", doctorItem(row).get("creationDate"));
        summary.add("doctorName", row.get("doctorName"));
        summary.add("sourceType", row.get("sourceType"));
        summary.add("diagnoses", row.get("diagnoses").deepCopy());
        JsonObject m = new JsonObject();
        m.addProperty("patientName", a.fullName);
        m.add("prescriptionSummary", summary);
        for (String key : new String[] {"prescribedMedicines", "labTests", "radiology", "physiotherapy"}) {
            m.add(key, row.has(key) ? row.get(key).deepCopy() : new JsonArray());
        }
        m.add("additionalNotes", row.has("additionalNotes") ? row.get("additionalNotes") : JsonNull.INSTANCE);
        return m;
    }

    private Personal owned(Account a, int id) {
        Personal p = personal.get(id);
        if (p == null || p.accountId != a.id) throw ApiError.badRequest("Medicine not found");
        return p;
    }

    private void fill(Personal p, Request r) {
        String name = r.str("medicineName");
        if (name == null || name.trim().isEmpty()) throw ApiError.badRequest("medicineName is required");
        if (name.trim().length() > 100) throw ApiError.badRequest("medicineName is longer than 100 characters");
        p.medicineName = name.trim();
        String notes = r.str("medicineNotes");
        p.medicineNotes = notes == null ? "" : notes;
        p.chronic = flag(r, "isChronic");
    }

    // ---- vitals ----

    /** data.json "ehrVitals": {"patientPhone", "doctorName", "daysAgo", readings...}: records a doctor entered. */
    private void seedVitals() {
        for (JsonElement e : store.table("ehrVitals")) {
            JsonObject row = e.getAsJsonObject();
            Account a = store.findByLogin(row.get("patientPhone").getAsString());
            if (a == null) continue;
            VitalRecord v = new VitalRecord(nextVital++, a, DOCTOR_CHANNEL, row.get("doctorName").getAsString(),
                    LocalDate.now().minusDays(row.get("daysAgo").getAsInt()).atTime(10, 0));
            for (String key : READINGS) {
                if (row.has(key)) v.readings.put(key, row.get(key).getAsString());
            }
            if (row.has("bloodPressure")) v.readings.put("bloodPressure", row.get("bloodPressure").getAsString());
            vitals.put(v.id, v);
        }
    }

    /** The readings of an add or edit call: at least one, each a number in its range, blood pressure as "120/80". */
    private void fill(VitalRecord v, Request r) {
        for (int i = 0; i < READINGS.length; i++) {
            String text = r.str(READINGS[i]);
            if (text == null || text.trim().isEmpty()) continue;
            double value;
            try {
                value = Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                throw ApiError.badRequest(READINGS[i] + " must be a number");
            }
            if (value < RANGES[i][0] || value > RANGES[i][1]) {
                throw ApiError.badRequest(READINGS[i] + " must be between " + number(RANGES[i][0]) + " and " + number(RANGES[i][1]));
            }
            v.readings.put(READINGS[i], text.trim());
        }
        String pressure = r.str("bloodPressure");
        if (pressure != null && !pressure.trim().isEmpty()) {
            if (!BLOOD_PRESSURE.matcher(pressure.trim()).matches()) throw ApiError.badRequest("bloodPressure must be systolic/diastolic, e.g. 120/80");
            v.readings.put("bloodPressure", pressure.trim());
        }
        if (r.str("isSmoker") != null) v.smoker = flag(r, "isSmoker");
        if (r.str("isAlcoholic") != null) v.alcoholic = flag(r, "isAlcoholic");
        if (v.readings.isEmpty() && v.smoker == null && v.alcoholic == null) throw ApiError.badRequest("Enter at least one reading");
    }

    private JsonObject vital(VitalRecord v) {
        JsonObject m = new JsonObject();
        m.addProperty("id", v.id);
        m.addProperty("doctorName", v.doctorName);
        m.addProperty("addedBy", v.channel == PATIENT_CHANNEL ? v.account.fullName : v.doctorName);
        m.addProperty("creationDate", date(v.created));
        for (String key : READINGS) m.addProperty(key, v.readings.get(key));
        m.addProperty("bloodPressure", v.readings.get("bloodPressure"));
        m.addProperty("isSmoker", v.smoker);
        m.addProperty("isAlcoholic", v.alcoholic);
        m.addProperty("channel", v.channel);
        return m;
    }

    private JsonObject vitalsPage(Account a, Request r) {
        LocalDate from = day(r.str("startDate"), "startDate");
        LocalDate to = day(r.str("endDate"), "endDate");
        if (from != null && to != null && from.isAfter(to)) throw ApiError.badRequest("startDate is after endDate");
        int page = positive(r, "currentPage", 1);
        int size = positive(r, "pageSize", PAGE_SIZE);
        List<VitalRecord> mine = new ArrayList<>();
        boolean other = false;
        for (VitalRecord v : vitals.values()) {
            if (v.account != a) continue;
            LocalDate d = v.created.toLocalDate();
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) {
                other = true;
                continue;
            }
            mine.add(v);
        }
        mine.sort(Comparator.comparing((VitalRecord v) -> v.created).thenComparing(v -> v.id).reversed());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) items.add(vital(mine.get(i)));
        JsonObject ehrVitals = new JsonObject();
        ehrVitals.add("items", items);
        ehrVitals.add("pagination", pagination(page, size, mine.size()));
        JsonObject data = new JsonObject();
        data.addProperty("hasOtherEhrVitals", other);
        data.add("ehrVitals", ehrVitals);
        return data;
    }

    private JsonObject analysis(Account a, Request r) {
        int type = integer(r.required("vitalType"), "vitalType");
        if (type < 1 || type >= ANALYSED.length) throw ApiError.badRequest("vitalType must be 1 to 6");
        LocalDateTime from = moment(r.str("fromDate"), "fromDate");
        LocalDateTime to = moment(r.str("toDate"), "toDate");
        List<VitalRecord> readings = new ArrayList<>();
        for (VitalRecord v : vitals.values()) {
            if (v.account != a || v.readings.get(ANALYSED[type]) == null) continue;
            if ((from != null && v.created.isBefore(from)) || (to != null && v.created.isAfter(to))) continue;
            readings.add(v);
        }
        readings.sort(Comparator.comparing((VitalRecord v) -> v.created).thenComparing(v -> v.id));
        JsonArray list = new JsonArray();
        for (VitalRecord v : readings) {
            String text = v.readings.get(ANALYSED[type]);
            JsonObject point = new JsonObject();
            if (type == 3) {
                String[] parts = text.split("/");
                JsonObject pressure = new JsonObject();
                pressure.addProperty("systolic", Float.parseFloat(parts[0]));
                pressure.addProperty("diastolic", Float.parseFloat(parts[1]));
                point.add("value", pressure);
            } else {
                point.addProperty("value", Float.parseFloat(text));
            }
            point.addProperty("date", date(v.created));
            list.add(point);
        }
        JsonObject data = new JsonObject();
        data.add("vitalsAnalysis", list);
        return data;
    }

    // ---- health tracker ----

    private JsonObject health(Account a, int steps) {
        Double height = null;
        Double weight = null;
        List<VitalRecord> mine = new ArrayList<>();
        for (VitalRecord v : vitals.values()) {
            if (v.account == a) mine.add(v);
        }
        mine.sort(Comparator.comparing((VitalRecord v) -> v.created).thenComparing(v -> v.id));
        for (VitalRecord v : mine) {
            if (v.readings.containsKey("height")) height = Double.parseDouble(v.readings.get("height"));
            if (v.readings.containsKey("weight")) weight = Double.parseDouble(v.readings.get("weight"));
        }
        JsonObject physical = new JsonObject();
        physical.addProperty("height", height);
        physical.addProperty("weight", weight);
        if (height != null && weight != null) {
            double bmi = Math.round(weight / Math.pow(height / 100, 2) * 10) / 10.0;
            JsonObject b = new JsonObject();
            b.addProperty("current", bmi);
            b.addProperty("status", bmi < 18.5 ? "Underweight" : bmi < 25 ? "Normal" : bmi < 30 ? "Overweight" : "Obese");
            physical.add("bmi", b);
        } else {
            physical.add("bmi", JsonNull.INSTANCE);
        }
        JsonObject walking = new JsonObject();
        walking.addProperty("dailyGoal", DAILY_STEPS_GOAL);
        walking.addProperty("weeklyGoal", DAILY_STEPS_GOAL * 7);
        walking.addProperty("quote", steps >= DAILY_STEPS_GOAL ? "You reached today's goal, well done!"
                : steps >= DAILY_STEPS_GOAL / 2 ? "More than halfway there, keep walking!"
                : "Every step counts, let's get moving!");
        JsonObject waterInfo = new JsonObject();
        waterInfo.addProperty("goal", WATER_GOAL_CUPS);
        waterInfo.addProperty("achieved", water.getOrDefault(a.id + "/" + LocalDate.now(), 0));
        JsonObject data = new JsonObject();
        data.add("physicalInfo", physical);
        data.add("walkingInfo", walking);
        data.add("waterIntakeInfo", waterInfo);
        return data;
    }

    // ---- values ----

    private static JsonObject pagination(int page, int size, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", page);
        p.addProperty("totalPages", Math.max(1, (total + size - 1) / size));
        p.addProperty("totalItems", total);
        return p;
    }

    private static String date(LocalDateTime t) {
        return t.toLocalDate() + "T" + t.toLocalTime().withNano(0) + (t.getSecond() == 0 ? ":00" : "");
    }

    private static String number(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static LocalDate day(String text, String key) {
        if (text == null || text.isEmpty()) return null;
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest(key + " must be a date (yyyy-MM-dd)");
        }
    }

    private static LocalDateTime moment(String text, String key) {
        if (text == null || text.isEmpty()) return null;
        try {
            return text.length() == 10 ? LocalDate.parse(text).atStartOfDay() : LocalDateTime.parse(text);
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest(key + " must be a date and time (yyyy-MM-ddTHH:mm:ss)");
        }
    }

    private int integer(String text, String key) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }

    private int positive(Request r, String key, int otherwise) {
        String text = r.str(key);
        if (text == null) return otherwise;
        int value = integer(text, key);
        if (value < 1) throw ApiError.badRequest(key + " must be a positive number");
        return value;
    }

    private static boolean flag(Request r, String key) {
        String text = r.str(key);
        if (text == null) return false;
        if (!text.equals("true") && !text.equals("false")) throw ApiError.badRequest(key + " must be true or false");
        return Boolean.parseBoolean(text);
    }
}
