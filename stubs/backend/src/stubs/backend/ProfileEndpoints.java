// Local stand-in for the app's REST backend (tests and start runs only): profile, settings,
// notifications and complaints.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.Store.Account;
import stubs.backend.Store.Session;

/**
 * The signed-in user's account: complete/edit the profile (V2) and upload its photo, the app
 * language, change password, delete the account; the notification center (list, mark seen); and
 * complaints (also from guests). Body and query keys are those the app sends; replies carry the
 * app's UserModel, UploadFileResponse, NotificationsResponse, SuccessResponse and FlagResponse
 * field names. Notifications are seeded from data.json ("notifications", by the patient's phone)
 * and added when a password is changed or a complaint is received.
 */
final class ProfileEndpoints {
    static final int MAX_ATTACHMENTS = 3;
    static final int MAX_FILE_SIZE = 5 * 1024 * 1024;
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.ENGLISH);
    private static final String UPLOADS = "https://api.healthapp.example/uploads/";

    private final Store store;
    /** Each account's notifications, newest last. */
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    /** The complaints received, in order (each with the sender's fields and its attachment names). */
    final List<JsonObject> complaints = new ArrayList<>();
    private int nextNotificationId = 1;
    private int nextUpload = 1;

    private ProfileEndpoints(Store store) {
        this.store = store;
    }

    static ProfileEndpoints register(Backend b) {
        ProfileEndpoints p = new ProfileEndpoints(b.store);
        Store store = b.store;
        // the seeded patients start with their notifications (and the unseen flag)
        for (JsonElement e : store.table("notifications")) {
            Account a = store.findByLogin(e.getAsJsonObject().get("patient").getAsString());
            if (a != null) p.updateFlag(a);
        }

        // Bearer; {"birthdate" (MM-dd-yyyy),"cityId","countryId","areaId","gender","Email",
        // "profileImage"?,"fullName"?} -> UserModel with the session's tokens
        b.route("POST,PUT", "api/Patients/V2/UpdatePatientProfile", r -> {
            Session s = store.auth(r);
            Account a = s.account;
            String birthdate = r.required("birthdate");
            int countryId = number(r, "countryId");
            int cityId = number(r, "cityId");
            int areaId = number(r, "areaId");
            String gender = r.required("gender");
            String email = r.required("Email").toLowerCase(Locale.ROOT);
            if (!gender.equals("Male") && !gender.equals("Female")) throw ApiError.badRequest("Choose your gender");
            LocalDate born;
            try {
                born = LocalDate.parse(birthdate, APP_DATE);
            } catch (DateTimeParseException e) {
                throw ApiError.badRequest("Enter the birth date as MM-dd-yyyy");
            }
            if (!born.isBefore(LocalDate.now())) throw ApiError.badRequest("The birth date must be in the past");
            if (find(store.table("countries"), countryId) == null) throw ApiError.badRequest("Unknown country");
            JsonObject city = find(store.table("cities"), cityId);
            if (city == null || city.get("countryId").getAsInt() != countryId) {
                throw ApiError.badRequest("This city is not in the chosen country");
            }
            JsonObject area = find(store.table("areas"), areaId);
            if (area == null || area.get("cityId").getAsInt() != cityId) {
                throw ApiError.badRequest("This area is not in the chosen city");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Enter a valid e-mail address");
            Account owner = store.findByLogin(email);
            if (owner != null && owner != a) throw ApiError.badRequest("This e-mail address belongs to another account");
            if (!email.equals(a.email)) {
                a.email = email;
                a.emailValid = false;
            }
            String fullName = r.str("fullName");
            if (fullName != null) a.fullName = fullName;
            a.profile.addProperty("birthdate", born.atStartOfDay().toString() + ":00");
            a.profile.addProperty("countryId", countryId);
            a.profile.addProperty("cityId", cityId);
            a.profile.addProperty("areaId", areaId);
            a.profile.addProperty("gender", gender);
            String image = r.str("profileImage");
            if (image != null) a.profile.addProperty("imagePath", image);
            return Backend.ok("Profile updated", a.userModel(s));
        });

        // Bearer; multipart with the file under "path" -> UploadFileResponse {"path"}
        b.route("POST", "api/Patients/UploadFile", r -> {
            store.auth(r);
            if (r.files.isEmpty()) throw ApiError.badRequest("Choose a file to upload");
            Request.FilePart f = r.files.get(0);
            checkFile(f);
            JsonObject data = new JsonObject();
            data.addProperty("path", store.keep(UPLOADS + (p.nextUpload++) + "/" + f.fileName, f));
            return Backend.ok("File uploaded", data);
        });

        // Bearer; {"language": "ar" | "en"} -> SuccessResponse. Later replies of this user's
        // notifications use it.
        b.route("POST,PUT", "api/Patients/UpdateLanguage", r -> {
            Account a = store.auth(r).account;
            String language = r.required("language").toLowerCase(Locale.ROOT);
            if (!language.equals("ar") && !language.equals("en")) throw ApiError.badRequest("Unsupported language");
            a.profile.addProperty("language", language);
            return Backend.ok("Language updated", flag(true));
        });

        // Bearer; {"CurrentPassword","NewPassword"} -> UserModel with the session's tokens
        b.route("POST,PUT", "api/Patients/ChangePassword", r -> {
            Session s = store.auth(r);
            Account a = s.account;
            String current = r.required("CurrentPassword");
            String next = r.required("NewPassword");
            if (!a.checkPassword(current)) throw ApiError.badRequest("The current password is incorrect");
            if (next.length() < 6) throw ApiError.badRequest("The new password must have at least 6 characters");
            if (next.equals(current)) throw ApiError.badRequest("The new password must differ from the current one");
            a.setPassword(next);
            p.notify(a, "Password changed", "Your password was changed. If this was not you, contact support.", "host", 5);
            return Backend.ok("Password changed", a.userModel(s));
        });

        // Bearer; no body -> SuccessResponse. The account and all its sessions are gone.
        b.route("DELETE,POST", "api/Patients/DeletePatientAccount", r -> {
            Account a = store.auth(r).account;
            store.remove(a);
            p.notifications.remove(a.id);
            return Backend.ok("Account deleted", flag(true));
        });

        // Bearer; ?currentPage&pageSize -> NotificationsResponse {"items","pagination"}, newest first
        b.route("GET", "api/PatientsNotifications/GetAllNotifications", r -> {
            Account a = store.auth(r).account;
            int page = Math.max(1, optionalNumber(r, "currentPage", 1));
            int size = Math.max(1, optionalNumber(r, "pageSize", 20));
            List<JsonObject> list = new ArrayList<>(p.of(a));
            java.util.Collections.reverse(list);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) items.add(list.get(i).deepCopy());
            JsonObject pagination = new JsonObject();
            pagination.addProperty("currentPage", page);
            pagination.addProperty("totalPages", Math.max(1, (list.size() + size - 1) / size));
            pagination.addProperty("totalItems", list.size());
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("pagination", pagination);
            return Backend.ok("Success", data);
        });

        // Bearer; the notification's id in the path -> SuccessResponse
        b.route("PUT,POST", "api/PatientsNotifications/UpdateSeenNotification/{id}", r -> {
            Account a = store.auth(r).account;
            int id;
            try {
                id = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("Unknown notification");
            }
            JsonObject n = null;
            for (JsonObject o : p.of(a)) if (o.get("id").getAsInt() == id) n = o;
            if (n == null) throw ApiError.badRequest("Unknown notification");
            n.addProperty("isSeen", true);
            p.updateFlag(a);
            return Backend.ok("Seen", flag(true));
        });

        // Bearer optional (guests complain from the login screen); multipart: "name","phoneNumber",
        // "Email","complaintId","complaintDetails", files "attachments" -> FlagResponse
        b.route("POST", "api/Patients/ComplaintSubmission", r -> {
            Account a = r.bearer() == null ? null : store.auth(r).account;
            String name = r.required("name");
            String phone = AccountEndpoints.phone(r.required("phoneNumber"));
            String email = r.required("Email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Enter a valid e-mail address");
            int reasonId = number(r, "complaintId");
            String details = r.required("complaintDetails");
            JsonObject reason = find(store.table("complaintReasons"), reasonId);
            if (reason == null || !reason.getAsJsonArray("lists").contains(new com.google.gson.JsonPrimitive(list(a)))) {
                throw ApiError.badRequest("Choose one of the listed complaint reasons");
            }
            if (r.files.size() > MAX_ATTACHMENTS) throw ApiError.badRequest("Attach at most " + MAX_ATTACHMENTS + " photos");
            JsonArray files = new JsonArray();
            for (Request.FilePart f : r.files) {
                checkFile(f);
                files.add(f.fileName);
            }
            JsonObject c = new JsonObject();
            c.addProperty("patientId", a == null ? null : a.id);
            c.addProperty("name", name);
            c.addProperty("phoneNumber", phone);
            c.addProperty("email", email);
            c.addProperty("complaintId", reasonId);
            c.addProperty("complaintDetails", details);
            c.add("attachments", files);
            p.complaints.add(c);
            if (a != null) {
                p.notify(a, "Complaint received", "We received your complaint (" + reason.get("name").getAsString()
                        + "). Our team will contact you soon.", "host", 5);
            }
            return Backend.ok("Complaint sent", flag(true));
        });
        return p;
    }

    /** The complaint list a sender may choose from: guest, walkIn (type 0), lcaTpa (types 1 and 2). */
    private static String list(Account a) {
        if (a == null) return "guest";
        JsonElement type = a.profile.get("insuranceType");
        return type == null || type.isJsonNull() || type.getAsInt() == 0 ? "walkIn" : "lcaTpa";
    }

    /** The account's notifications, seeded from data.json on first use. */
    private List<JsonObject> of(Account a) {
        List<JsonObject> list = notifications.get(a.id);
        if (list == null) {
            list = new ArrayList<>();
            notifications.put(a.id, list);
            for (JsonElement e : store.table("notifications")) {
                JsonObject seed = e.getAsJsonObject();
                if (a.phone == null || !a.phone.equals(seed.get("patient").getAsString())) continue;
                list.add(notification(nextNotificationId++, seed.get("title").getAsString(), seed.get("content").getAsString(),
                        seed.get("routeName").getAsString(), seed.get("routeId").getAsInt(),
                        LocalDateTime.now().minusDays(seed.get("daysAgo").getAsInt()).truncatedTo(ChronoUnit.SECONDS)));
            }
        }
        return list;
    }

    private void notify(Account a, String title, String content, String routeName, int routeId) {
        of(a).add(notification(nextNotificationId++, title, content, routeName, routeId,
                LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)));
        updateFlag(a);
    }

    /** The UserModel's hasNewNotification: whether any notification is still unseen. */
    private void updateFlag(Account a) {
        boolean unseen = false;
        for (JsonObject n : of(a)) unseen |= !n.get("isSeen").getAsBoolean();
        a.profile.addProperty("hasNewNotification", unseen);
    }

    private static JsonObject notification(int id, String title, String content, String routeName, int routeId,
            LocalDateTime at) {
        JsonObject route = new JsonObject();
        route.addProperty("routeName", routeName);
        route.addProperty("routeId", routeId);
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.add("route", route);
        n.addProperty("creationDate", at.toString().length() == 16 ? at + ":00" : at.toString());
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("isSeen", false);
        n.add("typeImagePath", null);
        return n;
    }

    private static void checkFile(Request.FilePart f) {
        String name = f.fileName.toLowerCase(Locale.ROOT);
        if (!name.matches(".*\\.(jpe?g|png|pdf)")) throw ApiError.badRequest("Only images and PDF files can be uploaded");
        if (f.size == 0) throw ApiError.badRequest("The file is empty");
        if (f.size > MAX_FILE_SIZE) throw ApiError.badRequest("Each file must be at most 5 MB");
    }

    private static JsonObject find(JsonArray table, int id) {
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    private static int number(Request r, String key) {
        try {
            return (int) Double.parseDouble(r.required(key));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }

    private static int optionalNumber(Request r, String key, int fallback) {
        return r.str(key) == null ? fallback : number(r, key);
    }

    private static JsonObject flag(boolean value) {
        JsonObject data = new JsonObject();
        data.addProperty("flag", value);
        return data;
    }
}
