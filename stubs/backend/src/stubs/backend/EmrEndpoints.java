// Local stand-in for the app's REST backend (tests and start runs only): medical record endpoints.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Store.Account;

/**
 * The patient's medical record: personal medical info (get, update) and personal medical tests
 * (list with paging, details, add and edit with result files, delete, the files of one test) with
 * the labs to pick from. Tests are kept per patient for the server's life; a test names a lab of
 * data.json "emrLabs" and lab tests of "labs" (the tests the configuration lists). Replies carry
 * the field names of the app's models (PersonalInfoModel, MedicalTest, MedicalTestDetails,
 * MedicalTestPaginationResponse, AttachmentResponse, LabsModel, FlagResponse).
 */
final class EmrEndpoints {
    static final int PAGE_SIZE = 10;
    /** At most this many result files per test, each at most MAX_FILE_BYTES long. */
    static final int MAX_FILES = 3;
    static final long MAX_FILE_BYTES = 2L * 1024 * 1024;
    static final List<String> BLOOD_TYPES = Arrays.asList("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-");
    /** Where the stored result files are published. */
    static final String FILES_URL = "https://api.healthapp.example/files/ehr/";

    private final Store store;
    private final Map<Integer, JsonObject> personalInfo = new HashMap<>();
    private final Map<Integer, MedicalTest> tests = new LinkedHashMap<>();
    private int nextTest = 7001;
    private int nextFile = 9001;

    private static final class ResultFile {
        final int id;
        final String path;

        ResultFile(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private static final class MedicalTest {
        final int id;
        final int accountId;
        JsonObject center;
        List<JsonObject> labTests;
        LocalDate testDate;
        final List<ResultFile> files = new ArrayList<>();

        MedicalTest(int id, int accountId) {
            this.id = id;
            this.accountId = accountId;
        }
    }

    private EmrEndpoints(Store store) {
        this.store = store;
    }

    static void register(Backend b) {
        Store store = b.store;
        EmrEndpoints emr = new EmrEndpoints(store);

        // -> PersonalInfoModel; fields never saved are null
        b.route("GET", "api/Patients/GetPersonalInfo",
                r -> Backend.ok("Success", emr.personalInfo(store.auth(r).account).deepCopy()));

        // {"height"?, "weight"?, "bloodType"?, "maritalStatus", "smoker", "alcohol"} -> PersonalInfoModel
        b.route("PUT", "api/Patients/UpdatePersonalInfo", r -> {
            JsonObject info = emr.personalInfo(store.auth(r).account);
            JsonObject updated = info.deepCopy();
            Double height = emr.number(r, "height", 30, 272);
            if (height != null) updated.addProperty("height", height);
            Double weight = emr.number(r, "weight", 1, 600);
            if (weight != null) updated.addProperty("weight", weight);
            String bloodType = r.str("bloodType");
            if (bloodType != null) {
                if (!BLOOD_TYPES.contains(bloodType)) throw ApiError.badRequest("bloodType must be one of " + BLOOD_TYPES);
                updated.addProperty("bloodType", bloodType);
            }
            String marital = r.required("maritalStatus");
            if (!marital.equals("0") && !marital.equals("1")) throw ApiError.badRequest("maritalStatus must be 0 (single) or 1 (married)");
            updated.addProperty("maritalStatus", marital);
            updated.addProperty("smoker", emr.flag(r, "smoker"));
            updated.addProperty("alcohol", emr.flag(r, "alcohol"));
            for (Map.Entry<String, JsonElement> e : updated.entrySet()) info.add(e.getKey(), e.getValue());
            return Backend.ok("Your personal info is saved", info.deepCopy());
        });

        // -> LabsModel {"labs": [{"id", "name", "arName"}]}
        b.route("GET", "api/TestLabs/GetAllLabs", r -> {
            store.auth(r);
            JsonObject data = new JsonObject();
            data.add("labs", store.table("emrLabs").deepCopy());
            return Backend.ok("Success", data);
        });

        // query currentPage, pageSize -> MedicalTestPaginationResponse, newest first
        b.route("GET,POST", "api/EhrBelteFen/GetAllPatientBelteFen", r -> {
            Account a = store.auth(r).account;
            int page = emr.positive(r, "currentPage", 1);
            int size = emr.positive(r, "pageSize", PAGE_SIZE);
            List<MedicalTest> mine = new ArrayList<>();
            for (MedicalTest t : emr.tests.values()) {
                if (t.accountId == a.id) mine.add(0, t);
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) items.add(emr.summary(mine.get(i)));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("currentPage", page);
            pagination.addProperty("totalPages", Math.max(1, (mine.size() + size - 1) / size));
            pagination.addProperty("totalItems", mine.size());
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("pagination", pagination);
            return Backend.ok("Success", data);
        });

        // query ehrTransactionId -> MedicalTestDetails
        b.route("GET,POST", "api/EhrBelteFen/GetPersonalPatientMedicalTestDetails",
                r -> Backend.ok("Success", emr.details(emr.owned(r, store.auth(r).account))));

        // query ehrTransactionId -> AttachmentResponse {"attachmentUrls"}
        b.route("GET,POST", "api/EhrBelteFen/GetPatientEhrTestFiles", r -> {
            JsonObject data = new JsonObject();
            data.add("attachmentUrls", emr.files(emr.owned(r, store.auth(r).account)));
            return Backend.ok("Success", data);
        });

        // multipart: centerId, testIds (JSON array), testDate, files "attachments" -> MedicalTest
        b.route("POST", "api/EhrBelteFen/AddPersonalMedicalTest", r -> {
            Account a = store.auth(r).account;
            MedicalTest t = new MedicalTest(emr.nextTest, a.id);
            emr.fill(t, r);
            List<Request.FilePart> added = emr.uploads(r, "attachments");
            if (added.isEmpty()) throw ApiError.badRequest("attachments is required");
            emr.checkCount(added.size());
            emr.nextTest++;
            emr.store(t, added);
            emr.tests.put(t.id, t);
            return Backend.ok("The medical test is added", emr.summary(t));
        });

        // multipart: ehrTransactionId, centerId, testIds, testDate, deletedFilesIds (JSON array),
        // files "addedAttachments" -> MedicalTest
        b.route("PUT", "api/EhrBelteFen/EditPersonalMedicalTest", r -> {
            MedicalTest t = emr.owned(r, store.auth(r).account);
            MedicalTest edited = new MedicalTest(t.id, t.accountId);
            emr.fill(edited, r);
            List<Integer> deleted = emr.ids(r, "deletedFilesIds", false);
            for (int id : deleted) {
                if (t.files.stream().noneMatch(f -> f.id == id)) throw ApiError.badRequest("File " + id + " is not a file of this medical test");
            }
            List<Request.FilePart> added = emr.uploads(r, "addedAttachments");
            int kept = (int) t.files.stream().filter(f -> !deleted.contains(f.id)).count();
            if (kept + added.size() == 0) throw ApiError.badRequest("A medical test needs at least one result file");
            emr.checkCount(kept + added.size());
            t.center = edited.center;
            t.labTests = edited.labTests;
            t.testDate = edited.testDate;
            t.files.removeIf(f -> deleted.contains(f.id));
            emr.store(t, added);
            return Backend.ok("The medical test is saved", emr.summary(t));
        });

        // DELETE .../DeletePersonalMedicalTest/{id} -> FlagResponse {"flag": true}
        b.route("DELETE", "api/EhrBelteFen/DeletePersonalMedicalTest/{id}", r -> {
            Account a = store.auth(r).account;
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            MedicalTest t;
            try {
                t = emr.tests.get(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                t = null;
            }
            if (t == null || t.accountId != a.id) throw ApiError.badRequest("Medical test not found");
            emr.tests.remove(t.id);
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("The medical test is deleted", data);
        });
    }

    private JsonObject personalInfo(Account a) {
        return personalInfo.computeIfAbsent(a.id, id -> {
            JsonObject info = new JsonObject();
            for (String key : new String[] {"height", "weight", "bloodType", "maritalStatus", "alcohol", "smoker"}) {
                info.add(key, JsonNull.INSTANCE);
            }
            return info;
        });
    }

    /** The lab, lab tests and date of an add or edit call, checked against the reference tables. */
    private void fill(MedicalTest t, Request r) {
        int centerId = integer(r, "centerId");
        t.center = row("emrLabs", centerId);
        if (t.center == null) throw ApiError.badRequest("Lab " + centerId + " is not known");
        List<JsonObject> labTests = new ArrayList<>();
        for (int id : ids(r, "testIds", true)) {
            JsonObject test = row("labs", id);
            if (test == null) throw ApiError.badRequest("Test " + id + " is not known");
            labTests.add(test);
        }
        t.labTests = labTests;
        String date = r.required("testDate");
        try {
            // "yyyy-MM-dd", or the same followed by a time ("yyyy-MM-ddTHH:mm:ss")
            t.testDate = LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest("testDate must be a date (yyyy-MM-dd)");
        }
        if (t.testDate.isAfter(LocalDate.now())) throw ApiError.badRequest("testDate cannot be in the future");
    }

    private List<Request.FilePart> uploads(Request r, String field) {
        List<Request.FilePart> parts = new ArrayList<>();
        for (Request.FilePart f : r.files) {
            if (!f.field.equals(field)) continue;
            if (f.size > MAX_FILE_BYTES) throw ApiError.badRequest(f.fileName + " is larger than 2 MB");
            parts.add(f);
        }
        return parts;
    }

    private void checkCount(int count) {
        if (count > MAX_FILES) throw ApiError.badRequest("A medical test can have at most " + MAX_FILES + " result files");
    }

    private void store(MedicalTest t, List<Request.FilePart> parts) {
        for (Request.FilePart f : parts) {
            int id = nextFile++;
            String name = f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            t.files.add(new ResultFile(id, store.keep(FILES_URL + t.id + "/" + id + "/" + name, f)));
        }
    }

    private MedicalTest owned(Request r, Account a) {
        MedicalTest t = tests.get(integer(r, "ehrTransactionId"));
        if (t == null || t.accountId != a.id) throw ApiError.badRequest("Medical test not found");
        return t;
    }

    private JsonObject summary(MedicalTest t) {
        JsonObject m = new JsonObject();
        m.addProperty("id", t.id);
        m.addProperty("centerName", t.center.get("name").getAsString());
        m.addProperty("testDate", t.testDate + "T00:00:00");
        m.addProperty("testCount", t.labTests.size());
        m.addProperty("isEditable", true);
        m.add("attachmentUrls", files(t));
        return m;
    }

    private JsonObject details(MedicalTest t) {
        JsonObject m = new JsonObject();
        m.addProperty("id", t.id);
        m.addProperty("testDate", t.testDate + "T00:00:00");
        m.add("center", t.center.deepCopy());
        JsonArray labTests = new JsonArray();
        for (JsonObject test : t.labTests) labTests.add(test.deepCopy());
        m.add("tests", labTests);
        m.add("attachmentUrls", files(t));
        return m;
    }

    private JsonArray files(MedicalTest t) {
        JsonArray list = new JsonArray();
        for (ResultFile f : t.files) {
            JsonObject file = new JsonObject();
            file.addProperty("id", f.id);
            file.addProperty("path", f.path);
            list.add(file);
        }
        return list;
    }

    private JsonObject row(String table, int id) {
        for (JsonElement e : store.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("name", o.get("name"));
                item.add("arName", o.get("arName"));
                return item;
            }
        }
        return null;
    }

    /** A JSON array of ids sent as one text field ("[3,7]"). */
    private List<Integer> ids(Request r, String key, boolean required) {
        String text = required ? r.required(key) : r.str(key);
        List<Integer> ids = new ArrayList<>();
        if (text == null) return ids;
        try {
            JsonElement json = JsonParser.parseString(text);
            for (JsonElement e : json.getAsJsonArray()) ids.add(e.getAsInt());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            throw ApiError.badRequest(key + " must be a list of ids");
        }
        if (required && ids.isEmpty()) throw ApiError.badRequest(key + " is required");
        return ids;
    }

    private int integer(Request r, String key) {
        String text = r.required(key);
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }

    private int positive(Request r, String key, int otherwise) {
        String text = r.str(key);
        if (text == null) return otherwise;
        try {
            int value = Integer.parseInt(text);
            if (value > 0) return value;
        } catch (NumberFormatException e) {
            // reported below
        }
        throw ApiError.badRequest(key + " must be a positive number");
    }

    private Double number(Request r, String key, double min, double max) {
        String text = r.str(key);
        if (text == null) return null;
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
        if (value < min || value > max) throw ApiError.badRequest(key + " must be between " + (int) min + " and " + (int) max);
        return value;
    }

    private boolean flag(Request r, String key) {
        String text = r.str(key);
        if (text == null) return false;
        if (!text.equals("true") && !text.equals("false")) throw ApiError.badRequest(key + " must be true or false");
        return Boolean.parseBoolean(text);
    }
}
