// Local stand-in for the app's REST backend (tests and start runs only): service requests and the requests history.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubs.backend.Store.Account;

/**
 * The patient's service requests and the history that lists them: ordering medicines (prescription
 * images and a delivery address), sending a hospital or other-services request, and the lab and
 * radiology prescriptions that come through the same upload, then the history with its types
 * (newest first) and one request's details. Requests live in memory for the server's life; a new
 * one is pending.
 *
 * <p>Every kind of request shows up in the one history: a flow that stores its own requests here
 * calls {@link #add} (e.g. the lab and radiology bookings), and a flow that keeps its own records
 * lends them with {@link #source} (e.g. the doctor appointments, whose items carry the
 * appointment). Backend holds the instance as {@code requests}.
 */
final class RequestEndpoints {
    // history types of data.json "requestTypes" that this file files requests under
    static final int MEDICINES = 4;
    static final int PENDING = 1;
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * History items of another flow for one patient, in the app's VelnoRia shape (typeId, typeName,
     * requestId, statusName, statusColor, statusColorDarkMode, creationDate as yyyy-MM-dd'T'HH:mm:ss,
     * and the appointment of a booking).
     */
    interface Source {
        List<JsonObject> items(Account account, boolean arabic);
    }

    /** One request: its history type, status, documents (file names) and its own fields. */
    static final class ServiceRequest {
        final int id;
        final Account account;
        final int typeId;
        final LocalDateTime created;
        final List<String> files;
        final String notes;
        /** The fields of its kind, e.g. the delivery address of a medicine order. */
        final JsonObject details;
        int statusId = PENDING;

        ServiceRequest(int id, Account account, int typeId, LocalDateTime created, List<String> files, String notes,
                JsonObject details) {
            this.id = id;
            this.account = account;
            this.typeId = typeId;
            this.created = created;
            this.files = files;
            this.notes = notes;
            this.details = details;
        }
    }

    private final Store store;
    private final List<ServiceRequest> requests = new ArrayList<>();
    private final List<Source> sources = new ArrayList<>();
    private int nextId = 3001;

    private RequestEndpoints(Store store) {
        this.store = store;
    }

    /** Stores a new pending request of a history type and returns it. */
    ServiceRequest add(Account account, int typeId, List<String> files, String notes, JsonObject details) {
        typeRow(typeId);
        ServiceRequest request = new ServiceRequest(nextId++, account, typeId,
                LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS), files, notes, details);
        requests.add(request);
        return request;
    }

    /** Lists another flow's records in the history too. */
    void source(Source source) {
        sources.add(source);
    }

    static RequestEndpoints register(Backend b) {
        RequestEndpoints history = new RequestEndpoints(b.store);
        Store store = b.store;

        // multipart: "prescriptionImages" files, "address", "areaId"?, "additionalMedicines"? -> FlagResponse
        b.route("POST", "api/EhrPrescriptionFulfillments/AddMedicineRequest", r -> {
            Account a = store.auth(r).account;
            List<String> files = files(r, "prescriptionImages");
            if (files.isEmpty()) throw ApiError.badRequest("Please upload a photo of your prescription");
            String address = r.str("address");
            if (address == null) throw ApiError.badRequest("Please choose the delivery address");
            JsonObject details = new JsonObject();
            details.addProperty("address", address);
            if (r.str("areaId") != null) details.addProperty("areaId", history.area(r.str("areaId")));
            history.add(a, MEDICINES, files, r.str("additionalMedicines"), details);
            return Backend.ok("Your request has been sent", flag());
        });

        // multipart: "Files", "TypeId" (2 lab, 3 radiology, 4 hospital and others), "Notes"? -> FlagResponse
        b.route("POST", "api/EhrRequestFulfillments/UploadServicesPrescriptions", r -> {
            Account a = store.auth(r).account;
            int type = history.uploadType(r.required("TypeId"));
            List<String> files = files(r, "Files");
            if (files.isEmpty()) throw ApiError.badRequest("Please upload your prescription");
            if (files.size() > 3) throw ApiError.badRequest("You can upload up to 3 files");
            history.add(a, type, files, r.str("Notes"), new JsonObject());
            return Backend.ok("Your request has been sent", flag());
        });

        // -> LcaRequestsResponse {"types": [RequestTypesResponse], "items": [VelnoRia]}, newest first
        b.route("GET", "api/Ehr/GetPatientRequestsHistoryWithTypes", r -> {
            Account a = store.auth(r).account;
            boolean ar = arabic(r);
            List<JsonObject> items = new ArrayList<>();
            for (ServiceRequest s : history.requests) {
                if (s.account == a) items.add(history.item(s, ar));
            }
            for (Source source : history.sources) items.addAll(source.items(a, ar));
            // newest first; requests of the same second by their id, the later first
            items.sort(Comparator.comparing((JsonObject o) -> o.get("creationDate").getAsString())
                    .thenComparingInt(o -> o.get("requestId").getAsInt()).reversed());
            JsonArray types = new JsonArray();
            for (JsonElement e : store.table("requestTypes")) {
                JsonObject t = new JsonObject();
                t.add("typeId", e.getAsJsonObject().get("typeId"));
                t.addProperty("typeName", name(e.getAsJsonObject(), ar));
                types.add(t);
            }
            JsonArray list = new JsonArray();
            items.forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("types", types);
            data.add("items", list);
            return Backend.ok("Success", data);
        });

        // query ehrTransactionId -> TpaRequestResponse of one of the patient's requests
        b.route("GET", "api/EhrTpaRequests/GetEhrTpaRequestDetails", r -> {
            Account a = store.auth(r).account;
            ServiceRequest s = history.find(r.required("ehrTransactionId"));
            if (s == null || s.account != a) throw ApiError.badRequest("Request not found");
            JsonObject data = new JsonObject();
            data.addProperty("id", s.id);
            data.addProperty("typeId", s.typeId);
            data.addProperty("title", name(history.typeRow(s.typeId), arabic(r)));
            JsonArray paths = new JsonArray();
            s.files.forEach(paths::add);
            data.add("rxPaths", paths);
            data.add("receiptPath", JsonNull.INSTANCE);
            data.addProperty("additionalNotes", s.notes);
            data.addProperty("creationDate", s.created.format(DATE_TIME));
            data.add("se7etakCardPath", JsonNull.INSTANCE);
            return Backend.ok("Success", data);
        });
        return history;
    }

    /** The request as a history item (VelnoRia); the status is named and coloured by data.json. */
    private JsonObject item(ServiceRequest s, boolean ar) {
        return item(s.typeId, s.id, s.statusId, s.created, JsonNull.INSTANCE, ar);
    }

    /** A history item of this type, id, status and creation time, with its appointment (or JSON null). */
    JsonObject item(int typeId, int id, int statusId, LocalDateTime created, JsonElement appointment, boolean ar) {
        JsonObject status = row("requestStatuses", "id", statusId);
        JsonObject m = new JsonObject();
        m.addProperty("typeId", typeId);
        m.addProperty("typeName", name(typeRow(typeId), ar));
        m.addProperty("requestId", id);
        m.addProperty("statusName", name(status, ar));
        m.add("statusColor", status.get("color"));
        m.add("statusColorDarkMode", status.get("darkColor"));
        m.addProperty("creationDate", created.format(DATE_TIME));
        m.add("appointment", appointment);
        return m;
    }

    private ServiceRequest find(String id) {
        for (ServiceRequest s : requests) {
            if (String.valueOf(s.id).equals(id)) return s;
        }
        return null;
    }

    /** The history type a prescription upload of this TypeId files under. */
    private int uploadType(String typeId) {
        for (JsonElement e : store.table("serviceUploadTypes")) {
            if (e.getAsJsonObject().get("typeId").getAsString().equals(typeId)) {
                return e.getAsJsonObject().get("requestTypeId").getAsInt();
            }
        }
        throw ApiError.badRequest("Unknown request type " + typeId);
    }

    private int area(String areaId) {
        for (JsonElement e : store.table("areas")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(areaId)) return e.getAsJsonObject().get("id").getAsInt();
        }
        throw ApiError.badRequest("Unknown area " + areaId);
    }

    private JsonObject typeRow(int typeId) {
        return row("requestTypes", "typeId", typeId);
    }

    private JsonObject row(String table, String key, int id) {
        for (JsonElement e : store.table(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalStateException("No " + table + " row " + id);
    }

    /** The names of the files uploaded under this form field. */
    private static List<String> files(Request r, String field) {
        List<String> names = new ArrayList<>();
        for (Request.FilePart f : r.files) {
            if (f.field.equalsIgnoreCase(field)) names.add(f.fileName);
        }
        return names;
    }

    private static JsonObject flag() {
        JsonObject data = new JsonObject();
        data.addProperty("flag", true);
        return data;
    }

    private static String name(JsonObject row, boolean ar) {
        return (ar ? row.get("arName") : row.get("name")).getAsString();
    }

    private static boolean arabic(Request r) {
        String language = r.headers.getFirst("Accept-Language");
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("ar");
    }
}
