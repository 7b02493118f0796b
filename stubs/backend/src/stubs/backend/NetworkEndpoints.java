// Local stand-in for the app's REST backend (tests and start runs only): the medical network.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The network providers of data.json "networkProviders" and their branches, as the network screens
 * read them: the list (TorvaDexResponse) and the map (TorvaDexBranchesResponse) with the filters
 * the app sends (name, provider types, first specialities, cities, areas, range around a point),
 * the filter criteria, a provider's branches page by page and a provider's (or branch's) details.
 *
 * <p>The network is open to insured members (LCA and TPA); anyone else (a guest too) sees it with
 * a company staff ID of data.json "staffIds", which the app sends as staffId. An unknown staff ID
 * is refused with 400.
 */
final class NetworkEndpoints {
    static final int PROVIDERS_PAGE = 20;
    static final int BRANCHES_PAGE = 10;
    /** Where the map looks from when the app sends no point (the app's own default, Cairo). */
    static final double CAIRO_LATITUDE = 30.033333;
    static final double CAIRO_LONGITUDE = 31.233334;

    private NetworkEndpoints() {
    }

    /** What the app filters the network by; every list parameter is optional. */
    static final class Filter {
        String name;
        List<Integer> types;
        List<String> specialities;
        List<Integer> cities;
        List<Integer> areas;

        static Filter of(Request r) {
            Filter f = new Filter();
            f.name = r.str("providerName");
            f.types = ints(r, "providerTypesIds");
            f.specialities = strings(r, "firstSpecialities");
            f.cities = ints(r, "citiesIds");
            f.areas = ints(r, "areasIds");
            return f;
        }

        boolean provider(JsonObject row) {
            if (name != null) {
                String n = name.toLowerCase(Locale.ROOT);
                boolean match = false;
                for (String key : new String[] {"name", "arName"}) {
                    JsonElement v = row.get(key);
                    match |= v != null && !v.isJsonNull() && v.getAsString().toLowerCase(Locale.ROOT).contains(n);
                }
                if (!match) return false;
            }
            if (!types.isEmpty() && !types.contains(row.get("typeId").getAsInt())) return false;
            if (!specialities.isEmpty()) {
                boolean match = false;
                for (JsonElement e : row.getAsJsonArray("specialties")) match |= specialities.contains(e.getAsString());
                if (!match) return false;
            }
            return true;
        }

        boolean branch(JsonObject branch) {
            if (!cities.isEmpty() && !cities.contains(branch.get("cityId").getAsInt())) return false;
            JsonElement area = branch.get("areaId");
            return areas.isEmpty() || area != null && !area.isJsonNull() && areas.contains(area.getAsInt());
        }

        /** The provider's branches this filter keeps (none when the provider itself does not match). */
        JsonArray branches(JsonObject row) {
            JsonArray kept = new JsonArray();
            if (!provider(row)) return kept;
            for (JsonElement e : row.getAsJsonArray("branches")) {
                if (branch(e.getAsJsonObject())) kept.add(e);
            }
            return kept;
        }
    }

    static void register(Backend b) {
        Store store = b.store;

        // currentPage, pageSize, staffId?, providerName?, providerTypesIds?, firstSpecialities?,
        // citiesIds?, areasIds? -> TorvaDexResponse {"items", "pagination"}: the providers with a
        // branch that matches, by name.
        b.route("GET", "api/TorvaDex/GetTorvaDex", r -> {
            checkAccess(store, r);
            boolean ar = HomeEndpoints.arabic(r);
            Filter filter = Filter.of(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : store.table("networkProviders")) {
                JsonObject row = e.getAsJsonObject();
                JsonArray branches = filter.branches(row);
                if (branches.size() > 0) items.add(HomeEndpoints.providerItem(row, branches, ar));
            }
            items.sort((x, y) -> x.get("name").getAsString().compareToIgnoreCase(y.get("name").getAsString()));
            return Backend.ok("Success", page(r, items, PROVIDERS_PAGE, "items"));
        });

        // The same filters plus range (km) around latitude/longitude -> TorvaDexBranchesResponse
        // {"branches"}: every matching branch with its place, nearest first.
        b.route("GET", "api/NetworkProvidersBranches/V2/GetMapsNetworkProvidersBranches", r -> {
            checkAccess(store, r);
            boolean ar = HomeEndpoints.arabic(r);
            Filter filter = Filter.of(r);
            double latitude = number(r, "latitude", CAIRO_LATITUDE);
            double longitude = number(r, "longitude", CAIRO_LONGITUDE);
            String range = r.str("range");
            double km = range == null ? Double.MAX_VALUE : number(r, "range", 0);
            List<JsonObject> branches = new ArrayList<>();
            for (JsonElement e : store.table("networkProviders")) {
                JsonObject row = e.getAsJsonObject();
                for (JsonElement be : filter.branches(row)) {
                    JsonObject branch = be.getAsJsonObject();
                    double distance = distanceKm(latitude, longitude,
                            branch.get("latitude").getAsDouble(), branch.get("longitude").getAsDouble());
                    if (distance > km) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("providerId", row.get("id").getAsInt());
                    item.addProperty("branchId", branch.get("id").getAsInt());
                    item.addProperty("name", HomeEndpoints.text(row, "name", ar));
                    item.add("type", providerType(store, row, ar));
                    item.addProperty("area", HomeEndpoints.text(branch, "area", ar));
                    item.add("photo", row.get("photo"));
                    item.add("latitude", branch.get("latitude"));
                    item.add("longitude", branch.get("longitude"));
                    item.addProperty("distance", distance);
                    branches.add(item);
                }
            }
            branches.sort((x, y) -> Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble()));
            JsonArray list = new JsonArray();
            for (JsonObject item : branches) {
                item.remove("distance");
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("branches", list);
            return Backend.ok("Success", data);
        });

        // -> ProviderFilterCriteriaResponse {"types": [{"id", "name", "isSelected"}], "specialties"}
        b.route("GET", "api/TorvaDex/GetProviderFiltersCriteria", r -> {
            HomeEndpoints.patientType(store, r);
            boolean ar = HomeEndpoints.arabic(r);
            JsonArray types = new JsonArray();
            for (JsonElement e : store.table("providerTypes")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject type = new JsonObject();
                type.add("id", row.get("id"));
                type.addProperty("name", HomeEndpoints.text(row, "name", ar));
                type.addProperty("isSelected", false);
                types.add(type);
            }
            TreeSet<String> specialties = new TreeSet<>();
            for (JsonElement e : store.table("networkProviders")) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("specialties")) specialties.add(s.getAsString());
            }
            JsonArray names = new JsonArray();
            specialties.forEach(names::add);
            JsonObject data = new JsonObject();
            data.add("types", types);
            data.add("specialties", names);
            return Backend.ok("Success", data);
        });

        // providerId, currentPage, pageSize, staffId?, citiesIds?, areasIds? ->
        // ProviderBranchListResponse {"items": [{"id", "area", "city", "address"}], "pagination"}
        b.route("GET", "api/TorvaDexBranches/GetNetworkProviderBranches", r -> {
            checkAccess(store, r);
            boolean ar = HomeEndpoints.arabic(r);
            JsonObject row = provider(store, HomeEndpoints.intParam(r, "providerId"));
            Filter filter = Filter.of(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : row.getAsJsonArray("branches")) {
                JsonObject branch = e.getAsJsonObject();
                if (!filter.branch(branch)) continue;
                JsonObject item = new JsonObject();
                item.add("id", branch.get("id"));
                item.addProperty("area", HomeEndpoints.text(branch, "area", ar));
                item.addProperty("city", cityName(store, branch.get("cityId").getAsInt(), ar));
                item.addProperty("address", HomeEndpoints.text(branch, "address", ar));
                items.add(item);
            }
            return Backend.ok("Success", page(r, items, BRANCHES_PAGE, "items"));
        });

        // providerId, branchId? -> ProviderDetailsModel {"provider", "specialties", "contactInfo",
        // "locationInfo"}; without a branch, the provider's first one.
        b.route("GET", "api/TorvaDexBranches/GetNetworkProviderDetails", r -> {
            HomeEndpoints.patientType(store, r);
            boolean ar = HomeEndpoints.arabic(r);
            JsonObject row = provider(store, HomeEndpoints.intParam(r, "providerId"));
            JsonObject branch = null;
            String branchId = r.str("branchId");
            for (JsonElement e : row.getAsJsonArray("branches")) {
                JsonObject candidate = e.getAsJsonObject();
                if (branchId == null || candidate.get("id").getAsString().equals(branchId)) {
                    branch = candidate;
                    break;
                }
            }
            if (branch == null) throw ApiError.badRequest("This branch does not belong to the provider");
            JsonObject provider = new JsonObject();
            provider.addProperty("name", HomeEndpoints.text(row, "name", ar));
            provider.add("photo", row.get("photo"));
            provider.addProperty("type", HomeEndpoints.text(row, "type", ar));
            JsonArray specialties = row.getAsJsonArray("specialties");
            JsonObject specialty = new JsonObject();
            specialty.add("major", specialties.size() > 0 ? specialties.get(0) : JsonNull.INSTANCE);
            specialty.add("minor", specialties.size() > 1 ? specialties.get(1) : JsonNull.INSTANCE);
            JsonObject contact = new JsonObject();
            contact.add("phones", branch.get("phones").deepCopy());
            contact.add("hotline", row.get("hotline"));
            JsonObject location = new JsonObject();
            location.addProperty("city", cityName(store, branch.get("cityId").getAsInt(), ar));
            location.addProperty("area", HomeEndpoints.text(branch, "area", ar));
            location.addProperty("address", HomeEndpoints.text(branch, "address", ar));
            location.addProperty("longitude", branch.get("longitude").getAsString());
            location.addProperty("latitude", branch.get("latitude").getAsString());
            JsonObject data = new JsonObject();
            data.add("provider", provider);
            data.add("specialties", specialty);
            data.add("contactInfo", contact);
            data.add("locationInfo", location);
            return Backend.ok("Success", data);
        });
    }

    /**
     * Insured members see the network; anyone else needs a known company staff ID (a token, when
     * sent, must be valid).
     */
    static void checkAccess(Store store, Request r) {
        String type = HomeEndpoints.patientType(store, r);
        String staffId = r.str("staffId");
        if (staffId != null) {
            String id = staffId.replace(" ", "").toUpperCase(Locale.ROOT);
            for (JsonElement e : store.table("staffIds")) {
                if (e.getAsJsonObject().get("staffId").getAsString().replace(" ", "").toUpperCase(Locale.ROOT).equals(id)) return;
            }
            throw ApiError.badRequest("Unknown staff ID");
        }
        if (!type.equals("lca") && !type.equals("tpa")) {
            throw ApiError.badRequest("The network is open to insured members and company staff");
        }
    }

    static JsonObject provider(Store store, int id) {
        for (JsonElement e : store.table("networkProviders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("Unknown provider");
    }

    /** The provider's type as the app's ProviderType {"id", "name"}. */
    private static JsonObject providerType(Store store, JsonObject row, boolean ar) {
        int id = row.get("typeId").getAsInt();
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.add("name", row.get("type"));
        for (JsonElement e : store.table("providerTypes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                type.addProperty("name", HomeEndpoints.text(e.getAsJsonObject(), "name", ar));
            }
        }
        return type;
    }

    private static String cityName(Store store, int id, boolean ar) {
        for (JsonElement e : store.table("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("id").getAsInt() == id) return city.get(ar ? "name" : "enName").getAsString();
        }
        return null;
    }

    /** One page of items, the page (currentPage, from 1) and size (pageSize) as the request asks. */
    private static JsonObject page(Request r, List<JsonObject> items, int defaultSize, String key) {
        int page = r.str("currentPage") == null ? 1 : HomeEndpoints.intParam(r, "currentPage");
        int size = r.str("pageSize") == null ? defaultSize : HomeEndpoints.intParam(r, "pageSize");
        if (page < 1 || size < 1) throw ApiError.badRequest("currentPage and pageSize start at 1");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("totalPages", Math.max(1, (items.size() + size - 1) / size));
        pagination.addProperty("totalItems", items.size());
        JsonObject data = new JsonObject();
        data.add(key, list);
        data.add("pagination", pagination);
        return data;
    }

    private static double number(Request r, String key, double fallback) {
        String v = r.str(key);
        if (v == null) return fallback;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }

    /** A list parameter: a JSON array, or the text "[1, 2]" / "1,2" a query string carries. */
    private static List<Integer> ints(Request r, String key) {
        List<Integer> out = new ArrayList<>();
        for (String part : strings(r, key)) {
            try {
                out.add((int) Double.parseDouble(part));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest(key + " is not a list of numbers");
            }
        }
        return out;
    }

    private static List<String> strings(Request r, String key) {
        List<String> out = new ArrayList<>();
        JsonElement v = r.params.get(key);
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) out.add(e.getAsString());
            return out;
        }
        for (String part : v.getAsString().replace("[", "").replace("]", "").split(",")) {
            if (!part.isBlank()) out.add(part.trim());
        }
        return out;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
