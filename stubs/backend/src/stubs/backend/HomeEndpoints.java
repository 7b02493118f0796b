// Local stand-in for the app's REST backend (tests and start runs only): home and services endpoints.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubs.backend.Store.Account;

/**
 * What the home screens and the services tab load: the services of the caller's patient type,
 * the recently joined network providers, the latest offers, the payment status of the signed-in
 * user, the staff-ID check of the LCA home and the e-mail check of the TPA home's requests.
 * Replies carry the app's ServicesResponse, RecentProvider, OfferResponse, PaymentStatusResponse
 * and FlagResponse field names.
 */
final class HomeEndpoints {
    /** How many providers the "recently joined" list holds. */
    static final int RECENT_PROVIDERS = 10;

    private HomeEndpoints() {
    }

    static void register(Backend b) {
        Store store = b.store;

        // ?pageTypeId=1 (home) | 2 (services tab); Bearer optional (none = guest) -> ServicesResponse.
        // The caller's patient type picks the services: guest, walkIn (0), lca (1), tpa (2).
        b.route("GET", "api/Services/GetAllServicesByPatientType", r -> {
            int pageType = intParam(r, "pageTypeId");
            String patientType = patientType(store, r);
            boolean ar = arabic(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("services")) {
                JsonObject row = e.getAsJsonObject();
                if (row.getAsJsonArray("pageTypes").contains(new JsonPrimitive(pageType))
                        && row.getAsJsonArray("patientTypes").contains(new JsonPrimitive(patientType))) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingInt(row -> row.get("order").getAsInt()));
            JsonArray services = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject s = StartupEndpoints.pick(row, "id", "picture", "routeId", "routeName");
                s.addProperty("name", text(row, "name", ar));
                s.addProperty("shortDescription", text(row, "shortDescription", ar));
                services.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("services", services);
            return Backend.ok("Success", data);
        });

        // Bearer -> RecentProvider: the providers that joined the network last, newest first.
        b.route("GET", "api/TorvaDex/GetRecenltyJoinedProviders", r -> {
            store.auth(r);
            boolean ar = arabic(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("networkProviders")) rows.add(e.getAsJsonObject());
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("joinedDate").getAsString()).reversed());
            JsonArray providers = new JsonArray();
            for (JsonObject row : rows.subList(0, Math.min(RECENT_PROVIDERS, rows.size()))) {
                providers.add(providerItem(row, row.getAsJsonArray("branches"), ar));
            }
            JsonObject data = new JsonObject();
            data.add("providers", providers);
            return Backend.ok("Success", data);
        });

        // Bearer optional -> OfferResponse: the offers running today, the newest first.
        b.route("GET", "api/LatestOffers/GetLatestOffers", r -> {
            patientType(store, r);
            boolean ar = arabic(r);
            LocalDate today = LocalDate.now();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("offers")) {
                JsonObject row = e.getAsJsonObject();
                if (!today.isBefore(LocalDate.parse(row.get("startDate").getAsString()))
                        && !today.isAfter(LocalDate.parse(row.get("endDate").getAsString()))) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("startDate").getAsString()).reversed());
            JsonArray offers = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject o = StartupEndpoints.pick(row, "id", "picture", "routeId", "routeName");
                o.addProperty("name", text(row, "name", ar));
                offers.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("latestOffers", offers);
            return Backend.ok("Success", data);
        });

        // Bearer -> PaymentStatusResponse: the state of the user's last subscription payment
        // (null when the user never paid).
        b.route("GET", "api/payment/GetPaymentStatus", r -> {
            Account a = store.auth(r).account;
            JsonObject data = new JsonObject();
            JsonElement status = a.profile.get("paymentStatus");
            data.add("paymentStatus", status == null ? JsonNull.INSTANCE : status.deepCopy());
            return Backend.ok("Success", data);
        });

        // ?staffId=...; Bearer optional (the staff-ID link works without sign-in) -> FlagResponse.
        // The app sends the ID with its prefix ("LCA ID:" for OnCare staff), as the table holds it.
        b.route("GET", "api/Patients/ValidateStaffId", r -> {
            patientType(store, r);
            String staffId = r.required("staffId").replace(" ", "").toUpperCase(Locale.ROOT);
            boolean known = false;
            for (JsonElement e : store.table("staffIds")) {
                known |= e.getAsJsonObject().get("staffId").getAsString().replace(" ", "")
                        .toUpperCase(Locale.ROOT).equals(staffId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("flag", known);
            return Backend.ok(known ? "Valid staff ID" : "Unknown staff ID", data);
        });

        registerEmailCheck(b);
    }

    /**
     * The e-mail check before an approval or reimbursement request: Bearer; {"Email"} -> FlagResponse.
     * The address becomes the user's, validated; one that another account holds is refused.
     */
    static void registerEmailCheck(Backend b) {
        Store store = b.store;
        b.route("PUT", "api/Patients/ValidateEmail", r -> {
            Account a = store.auth(r).account;
            String email = r.required("Email").toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Enter a valid e-mail address");
            Account other = store.findByLogin(email);
            if (other != null && other != a) throw ApiError.badRequest("This e-mail address belongs to another account");
            a.email = email;
            a.emailValid = true;
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("E-mail validated", data);
        });
    }

    /**
     * A provider as the app's ProviderResponseItem lists it, with the branches that count (all of
     * them, or those a filter kept): one branch gives its id and area, several give only their
     * number (the app shows "N branches").
     */
    static JsonObject providerItem(JsonObject row, JsonArray branches, boolean ar) {
        JsonObject p = StartupEndpoints.pick(row, "id", "photo", "type", "hotline", "numberOfBranches", "branchId");
        p.addProperty("name", text(row, "name", ar));
        if (branches.size() == 1) {
            JsonObject branch = branches.get(0).getAsJsonObject();
            p.addProperty("branchId", branch.get("id").getAsInt());
            p.addProperty("area", text(branch, "area", ar));
        } else {
            p.add("branchId", JsonNull.INSTANCE);
            p.add("area", JsonNull.INSTANCE);
        }
        p.addProperty("numberOfBranches", String.valueOf(branches.size()));
        return p;
    }

    /**
     * "guest" without a token; otherwise the signed-in account's type (a token that is unknown or
     * expired is refused with 401, so the app refreshes it).
     */
    static String patientType(Store store, Request r) {
        if (r.bearer() == null) return "guest";
        Account a = store.auth(r).account;
        JsonElement type = a.profile.get("insuranceType");
        switch (type == null || type.isJsonNull() ? 0 : type.getAsInt()) {
            case 1:
                return "lca";
            case 2:
                return "tpa";
            default:
                return "walkIn";
        }
    }

    static boolean arabic(Request r) {
        String language = r.headers.getFirst("Accept-Language");
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("ar");
    }

    /** The Arabic text (key "ar" + Key) when asked for and present, else the English one. */
    static String text(JsonObject row, String key, boolean ar) {
        JsonElement v = ar ? row.get("ar" + Character.toUpperCase(key.charAt(0)) + key.substring(1)) : null;
        JsonElement en = row.get(key);
        return v != null && !v.isJsonNull() ? v.getAsString() : en == null || en.isJsonNull() ? null : en.getAsString();
    }

    static int intParam(Request r, String key) {
        String v = r.required(key);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }
}
