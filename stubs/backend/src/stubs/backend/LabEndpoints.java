// Local stand-in for the app's REST backend (tests and start runs only): lab-test and radiology requests.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.backend.Store.Account;

/**
 * Requesting lab tests and radiology scans: the labs and centres (data.json "labProviders",
 * "radiologyCenters") with their branches by area, the tests ("labs" rows, the lab tests the
 * configuration lists) and scans ("scans" rows) each does at its price, and a lab's home visits.
 * A request is priced from these rows and stored with the other service requests, pending, so the
 * requests history lists it. Payment is a billing service that is not rebuilt here: a paid request
 * stays unpaid (the card page's URL is the gateway's status of its reference); an insured (type 2)
 * member's request goes to the insurance (payment method 5) with nothing to pay. Replies carry the
 * app's AreaDataAndProviders, LabsResponse, BookServiceResponse, RadiologyCenterResponse and
 * RadiologyTestRequestResponse field names.
 */
final class LabEndpoints {
    /** The ServiceType of GetAreasLabsAndPrices. */
    static final int LAB_TESTS = 1;
    static final int RADIOLOGY = 2;
    /** The history types of data.json "requestTypes" the requests are filed under. */
    static final int LAB_REQUESTS = 2;
    static final int RADIOLOGY_REQUESTS = 3;
    /** The app's payment methods: the SDK, the wallet, the card page (two kinds), the insurance. */
    static final int SDK = 1;
    static final int WALLET = 2;
    static final int CARD_PAGE = 3;
    static final int CARD_PAGE_2 = 4;
    static final int INSURANCE = 5;

    /** Labs or radiology centres: their table, their priced items' key and the items' table. */
    private static final class Kind {
        final String providers;
        final String prices;
        final String priceId;
        final String items;
        final String noItems;
        final String reference;

        Kind(String providers, String prices, String priceId, String items, String noItems, String reference) {
            this.providers = providers;
            this.prices = prices;
            this.priceId = priceId;
            this.items = items;
            this.noItems = noItems;
            this.reference = reference;
        }
    }

    private static final Kind LABS = new Kind("labProviders", "tests", "testId", "labs",
            "Please choose at least one test", "LAB");
    private static final Kind CENTERS = new Kind("radiologyCenters", "scans", "scanId", "scans",
            "Please choose at least one scan", "RAD");

    private final Store store;
    private final RequestEndpoints requests;

    private LabEndpoints(Store store, RequestEndpoints requests) {
        this.store = store;
        this.requests = requests;
    }

    static void register(Backend b) {
        LabEndpoints lab = new LabEndpoints(b.store, b.requests);
        Store store = b.store;

        // {"testIds": "[1,2]", "cityId", "ServiceType": 1 labs | 2 radiology} -> AreaDataAndProviders:
        // the city's active areas, each with the labs (or centres) that have a branch there and do
        // every chosen test, with their prices and total; areas without one are left out.
        b.route("POST", "api/CenterTests/GetAreasLabsAndPrices", r -> {
            store.auth(r);
            boolean ar = BookingEndpoints.arabic(r);
            Kind kind = kind(r.str("ServiceType") == null ? LAB_TESTS : BookingEndpoints.intParam(r, "ServiceType"));
            List<Integer> ids = lab.items(kind, ids(r, "testIds"));
            int cityId = city(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.table("areas")) {
                JsonObject area = e.getAsJsonObject();
                if (area.get("cityId").getAsInt() != cityId || !area.get("isActive").getAsBoolean()) continue;
                int areaId = area.get("id").getAsInt();
                JsonArray centers = new JsonArray();
                for (JsonElement p : store.table(kind.providers)) {
                    JsonObject provider = p.getAsJsonObject();
                    JsonArray branches = lab.branches(provider, cityId, areaId, ar, true);
                    if (branches.isEmpty() || !does(kind, provider, ids)) continue;
                    JsonObject center = new JsonObject();
                    center.add("branches", branches);
                    center.add("centerId", provider.get("id"));
                    center.addProperty("centerName", text(provider, "name", ar));
                    center.add("logo", provider.get("logo"));
                    JsonArray tests = new JsonArray();
                    for (int id : ids) {
                        JsonObject test = new JsonObject();
                        test.addProperty("medicalServiceId", id);
                        test.addProperty("price", price(kind, provider, id));
                        test.addProperty("serviceName", text(lab.row(kind.items, id), "name", ar));
                        tests.add(test);
                    }
                    center.add("tests", tests);
                    center.addProperty("totalPrice", total(kind, provider, ids));
                    centers.add(center);
                }
                if (centers.isEmpty()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("areaId", areaId);
                item.add("centers", centers);
                item.addProperty("cityId", cityId);
                item.add("enName", area.get("enName"));
                item.addProperty("isActive", true);
                item.add("name", area.get("name"));
                out.add(item);
            }
            return Backend.ok("Success", out);
        });

        // ?testIds=[1,2]&isVisitHome=&cityId=&areaId= -> LabsResponse {"labs": [LabModel]}: for a home
        // visit the labs that visit the area (the visit fee is in the total), else the labs with a
        // branch in the city (or area), each with its branches there.
        b.route("GET", "api/CenterTests/GetAvailableLabsAndPrices", r -> {
            store.auth(r);
            boolean ar = BookingEndpoints.arabic(r);
            List<Integer> ids = lab.items(LABS, ids(r, "testIds"));
            boolean home = "true".equalsIgnoreCase(r.str("isVisitHome"));
            Integer cityId = r.str("cityId") == null ? null : BookingEndpoints.intParam(r, "cityId");
            Integer areaId = r.str("areaId") == null ? null : BookingEndpoints.intParam(r, "areaId");
            if (home && areaId == null) throw ApiError.badRequest("Please choose your area");
            JsonArray labs = new JsonArray();
            for (JsonElement p : store.table(LABS.providers)) {
                JsonObject provider = p.getAsJsonObject();
                if (!does(LABS, provider, ids)) continue;
                JsonArray branches = home ? new JsonArray() : lab.branches(provider, cityId, areaId, ar, false);
                if (home ? !visits(provider, areaId) : branches.isEmpty()) continue;
                BigDecimal fees = home ? provider.get("homeVisitFees").getAsBigDecimal() : BigDecimal.ZERO;
                JsonObject m = new JsonObject();
                m.add("id", provider.get("id"));
                m.addProperty("name", text(provider, "name", ar));
                m.addProperty("description", text(provider, "description", ar));
                m.add("logo", provider.get("logo"));
                m.addProperty("totalPrice", total(LABS, provider, ids).add(fees));
                m.addProperty("homeVisitFees", fees);
                JsonArray tests = new JsonArray();
                for (int id : ids) {
                    JsonObject test = new JsonObject();
                    test.addProperty("id", id);
                    test.addProperty("name", text(lab.row(LABS.items, id), "name", ar));
                    test.addProperty("price", price(LABS, provider, id));
                    tests.add(test);
                }
                m.add("tests", tests);
                m.add("branches", branches);
                labs.add(m);
            }
            JsonObject data = new JsonObject();
            data.add("labs", labs);
            return Backend.ok("Success", data);
        });

        // .../GetCenterBranches/{labId}/{cityId}/{areaId} (0: any) -> BranchesResponse {"branches": [BranchModel]}:
        // the lab's branches there, for a visit at its branch
        b.route("GET", "api/CenterBranches/GetCenterBranches/{id}", r -> {
            store.auth(r);
            String[] ids = r.path.substring(r.path.indexOf("GetCenterBranches/") + 18).split("/");
            if (ids.length != 3) throw ApiError.badRequest("Expected the lab, the city and the area");
            int city = Integer.parseInt(ids[1]);
            int area = Integer.parseInt(ids[2]);
            JsonObject provider = lab.row(LABS.providers, Integer.parseInt(ids[0]));
            JsonArray branches = lab.branches(provider, city == 0 ? null : city, area == 0 ? null : area,
                    BookingEndpoints.arabic(r), true);
            for (JsonElement e : branches) {
                JsonObject m = e.getAsJsonObject();
                m.add("telephoneNumber", m.remove("phone"));
                m.addProperty("isActive", true);
            }
            JsonObject data = new JsonObject();
            data.add("branches", branches);
            return Backend.ok("Success", data);
        });

        // {"tests": [ids], "labId", "isVisitHome", "patientAddress" (home) | "branchId" (lab visit),
        // "areaId", "patientName", "patientPhone", "paymentMethod", ...} -> BookServiceResponse
        b.route("POST", "api/EhrTestRequests/AddTestRequests", r -> {
            Account a = store.auth(r).account;
            List<Integer> ids = lab.items(LABS, ids(r, "tests"));
            JsonObject provider = lab.provider(LABS, r);
            if (!does(LABS, provider, ids)) throw ApiError.badRequest(provider.get("name").getAsString() + " does not do all the chosen tests");
            String home = r.str("isVisitHome");
            if (home == null) throw ApiError.badRequest("Please choose where to take your test");
            boolean visit = "true".equalsIgnoreCase(home);
            Integer areaId = r.str("areaId") == null ? null : BookingEndpoints.intParam(r, "areaId");
            String address = r.str("patientAddress");
            Integer branchId = null;
            if (visit) {
                if (address == null) throw ApiError.badRequest("Please enter your address");
                if (areaId == null || !visits(provider, areaId)) {
                    throw ApiError.badRequest(provider.get("name").getAsString() + " does not visit this area");
                }
            } else {
                branchId = lab.branch(provider, r).get("id").getAsInt();
            }
            int method = method(a, r);
            BigDecimal fees = total(LABS, provider, ids).add(visit ? provider.get("homeVisitFees").getAsBigDecimal() : BigDecimal.ZERO);
            JsonObject details = lab.details(ids, provider, branchId, areaId, method, fees, r);
            details.addProperty("isVisitHome", visit);
            details.addProperty("patientAddress", address);
            RequestEndpoints.ServiceRequest s = lab.requests.add(a, LAB_REQUESTS, new ArrayList<>(), null, details);
            JsonObject data = new JsonObject();
            data.add("tests", details.get("tests"));
            data.addProperty("testType", LAB_REQUESTS);
            data.add("patientName", details.get("patientName"));
            data.add("patientPhone", details.get("patientPhone"));
            data.addProperty("patientAddress", address);
            data.addProperty("isVisitHome", visit);
            data.add("labId", provider.get("id"));
            data.add("branchId", details.get("branchId"));
            data.add("totalFees", details.get("totalFees"));
            data.addProperty("testRequestId", s.id);
            data.addProperty("paymentUrl", paymentUrl(LABS, s.id, method, details));
            return Backend.ok("Your request has been sent", data);
        });

        // ?testIds=[scan ids]&cityId=&areaIds=[..] -> RadiologyCenterResponse {"labs": [centre]}: the
        // centres with a branch in the city (in one of the areas when given) that do every chosen
        // scan, each with its price for them and its branches there.
        b.route("GET", "api/CenterTests/GetRadiologyCenters", r -> {
            store.auth(r);
            boolean ar = BookingEndpoints.arabic(r);
            List<Integer> ids = lab.items(CENTERS, ids(r, "testIds"));
            int cityId = city(r);
            List<Integer> areaIds = ids(r, "areaIds");
            JsonArray centers = new JsonArray();
            for (JsonElement p : store.table(CENTERS.providers)) {
                JsonObject provider = p.getAsJsonObject();
                if (!does(CENTERS, provider, ids)) continue;
                JsonArray branches = new JsonArray();
                for (JsonElement e : lab.branches(provider, cityId, null, ar, false)) {
                    if (areaIds.isEmpty() || areaIds.contains(lab.branchArea(provider, e.getAsJsonObject().get("id").getAsInt()))) branches.add(e);
                }
                if (branches.isEmpty()) continue;
                JsonObject m = new JsonObject();
                m.add("id", provider.get("id"));
                m.addProperty("name", text(provider, "name", ar));
                m.add("logo", provider.get("logo"));
                m.addProperty("price", total(CENTERS, provider, ids));
                m.add("branches", branches);
                centers.add(m);
            }
            JsonObject data = new JsonObject();
            data.add("labs", centers);
            return Backend.ok("Success", data);
        });

        // {"tests": [scan ids], "labId" (the centre), "branchId", "areaId", "patientName",
        // "patientPhone", "paymentMethod", ...} -> RadiologyTestRequestResponse
        b.route("POST", "api/EhrTestRequests/AddRadiologyTestRequest", r -> {
            Account a = store.auth(r).account;
            List<Integer> ids = lab.items(CENTERS, ids(r, "tests"));
            JsonObject provider = lab.provider(CENTERS, r);
            if (!does(CENTERS, provider, ids)) throw ApiError.badRequest(provider.get("name").getAsString() + " does not do all the chosen scans");
            int branchId = lab.branch(provider, r).get("id").getAsInt();
            Integer areaId = r.str("areaId") == null ? null : BookingEndpoints.intParam(r, "areaId");
            int method = method(a, r);
            JsonObject details = lab.details(ids, provider, branchId, areaId, method, total(CENTERS, provider, ids), r);
            RequestEndpoints.ServiceRequest s = lab.requests.add(a, RADIOLOGY_REQUESTS, new ArrayList<>(), null, details);
            JsonObject data = new JsonObject();
            data.addProperty("paymentUrl", paymentUrl(CENTERS, s.id, method, details));
            data.addProperty("testRequestId", s.id);
            data.add("totalFees", details.get("totalFees"));
            return Backend.ok("Your request has been sent", data);
        });
    }

    private static Kind kind(int serviceType) {
        if (serviceType == LAB_TESTS) return LABS;
        if (serviceType == RADIOLOGY) return CENTERS;
        throw ApiError.badRequest("Unknown service type " + serviceType);
    }

    /** The chosen tests (or scans): at least one, each a row of the kind's table. */
    private List<Integer> items(Kind kind, List<Integer> ids) {
        if (ids.isEmpty()) throw ApiError.badRequest(kind.noItems);
        for (int id : ids) row(kind.items, id);
        return ids;
    }

    private static int city(Request r) {
        if (r.str("cityId") == null) throw ApiError.badRequest("Please choose your city");
        return BookingEndpoints.intParam(r, "cityId");
    }

    private JsonObject provider(Kind kind, Request r) {
        String id = r.str("labId");
        if (id == null) throw ApiError.badRequest(kind == LABS ? "Please choose a lab" : "Please choose a radiology center");
        for (JsonElement e : store.table(kind.providers)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("Unknown " + (kind == LABS ? "lab " : "radiology center ") + id);
    }

    /** The provider's branch of the branchId parameter. */
    private JsonObject branch(JsonObject provider, Request r) {
        String id = r.str("branchId");
        if (id == null) throw ApiError.badRequest("Please choose a branch");
        for (JsonElement e : provider.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("This branch is not one of " + provider.get("name").getAsString() + "'s");
    }

    private int branchArea(JsonObject provider, int branchId) {
        for (JsonElement e : provider.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("id").getAsInt() == branchId) return e.getAsJsonObject().get("areaId").getAsInt();
        }
        return -1;
    }

    /**
     * The provider's branches in the city (and in the area when given), as the app's Branch
     * (address, id, name, phone) or, without phone, its BranchModel (id, name, address).
     */
    private JsonArray branches(JsonObject provider, Integer cityId, Integer areaId, boolean ar, boolean withPhone) {
        JsonArray out = new JsonArray();
        for (JsonElement e : provider.getAsJsonArray("branches")) {
            JsonObject branch = e.getAsJsonObject();
            int branchArea = branch.get("areaId").getAsInt();
            if (areaId != null && branchArea != areaId) continue;
            if (cityId != null && row("areas", branchArea).get("cityId").getAsInt() != cityId) continue;
            JsonObject m = new JsonObject();
            m.addProperty("address", text(branch, "address", ar));
            m.add("id", branch.get("id"));
            m.addProperty("name", text(branch, "name", ar));
            if (withPhone) m.add("phone", branch.get("phone"));
            out.add(m);
        }
        return out;
    }

    private static boolean visits(JsonObject provider, int areaId) {
        for (JsonElement e : provider.getAsJsonArray("homeVisitAreaIds")) {
            if (e.getAsInt() == areaId) return true;
        }
        return false;
    }

    /** Whether the provider does every chosen item. */
    private static boolean does(Kind kind, JsonObject provider, List<Integer> ids) {
        for (int id : ids) {
            if (priceRow(kind, provider, id) == null) return false;
        }
        return true;
    }

    private static JsonObject priceRow(Kind kind, JsonObject provider, int id) {
        for (JsonElement e : provider.getAsJsonArray(kind.prices)) {
            if (e.getAsJsonObject().get(kind.priceId).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static BigDecimal price(Kind kind, JsonObject provider, int id) {
        return priceRow(kind, provider, id).get("price").getAsBigDecimal();
    }

    private static BigDecimal total(Kind kind, JsonObject provider, List<Integer> ids) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int id : ids) sum = sum.add(price(kind, provider, id));
        return sum;
    }

    /**
     * The paymentMethod parameter: 1 to 4, and 5 only for an insured (type 2) member, whose
     * requests always go to the insurance; the wallet needs its number (patientPhone).
     */
    private static int method(Account a, Request r) {
        int method = BookingEndpoints.intParam(r, "paymentMethod");
        boolean insured = a.profile.has("insuranceType") && a.profile.get("insuranceType").getAsInt() == 2;
        if (insured) return INSURANCE;
        if (method < SDK || method > CARD_PAGE_2) throw ApiError.badRequest("Please choose a payment method");
        if (method == WALLET) {
            String phone = r.str("patientPhone");
            if (phone == null || !phone.replace(" ", "").matches("01[0125][0-9]{8}")) {
                throw ApiError.badRequest("Enter a valid mobile number");
            }
        }
        return method;
    }

    /** What the request stores: the items, the provider, where, who, how it is paid and the amount due. */
    private JsonObject details(List<Integer> ids, JsonObject provider, Integer branchId, Integer areaId, int method,
            BigDecimal fees, Request r) {
        JsonObject d = new JsonObject();
        JsonArray tests = new JsonArray();
        ids.forEach(tests::add);
        d.add("tests", tests);
        d.add("labId", provider.get("id"));
        d.add("labName", provider.get("name"));
        if (branchId == null) d.add("branchId", JsonNull.INSTANCE); else d.addProperty("branchId", branchId);
        if (areaId == null) d.add("areaId", JsonNull.INSTANCE); else d.addProperty("areaId", areaId);
        d.addProperty("patientName", r.str("patientName"));
        d.addProperty("patientPhone", r.str("patientPhone"));
        d.addProperty("paymentMethod", method);
        // the insurance pays an insured member's request
        d.addProperty("totalFees", method == INSURANCE ? BigDecimal.ZERO : fees);
        d.addProperty("paid", method == INSURANCE || fees.signum() == 0);
        return d;
    }

    /** The card page stand-in: the gateway's status of the request's reference, unpaid. */
    private static String paymentUrl(Kind kind, int id, int method, JsonObject details) {
        if ((method != CARD_PAGE && method != CARD_PAGE_2) || details.get("paid").getAsBoolean()) return null;
        return "https://api.healthapp.example/fawrypay-api/api/payments/status?merchantRefNum=" + kind.reference + "%20" + id;
    }

    private JsonObject row(String table, int id) {
        for (JsonElement e : store.table(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("Unknown " + ("labs".equals(table) ? "test " : "scans".equals(table) ? "scan " : "area ") + id);
    }

    private static String text(JsonObject row, String key, boolean ar) {
        JsonElement v = ar ? row.get("ar" + Character.toUpperCase(key.charAt(0)) + key.substring(1)) : null;
        if (v == null || v.isJsonNull()) v = row.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** A list parameter: a JSON array, or the text "[1,2]" a query string or the lookups carry. */
    private static List<Integer> ids(Request r, String key) {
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
                throw ApiError.badRequest(key.toLowerCase(Locale.ROOT) + " is not a list of numbers");
            }
        }
        return out;
    }
}
