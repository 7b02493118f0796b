// Local stand-in for the app's REST backend (tests and start runs only): start-up endpoints.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** App versions and the configuration that the splash screen downloads. */
final class StartupEndpoints {
    private StartupEndpoints() {
    }

    static void register(Backend b) {
        Store store = b.store;

        // VersionResponse: {"patientVersionApp": [VersionModel]}
        b.route("GET", "api/AppsVersions/PatientAppVersions", r -> {
            JsonObject data = new JsonObject();
            data.add("patientVersionApp", store.table("appVersions").deepCopy());
            return Backend.ok("Success", data);
        });

        // ConfigurationsResponse, built from the flat reference tables of data.json
        b.route("GET", "api/Configuration/GetConfigurations", r -> {
            JsonObject data = new JsonObject();

            JsonObject reasons = new JsonObject();
            for (String list : new String[] {"guest", "lcaTpa", "walkIn"}) {
                JsonArray items = new JsonArray();
                for (JsonElement e : store.table("complaintReasons")) {
                    JsonObject reason = e.getAsJsonObject();
                    if (reason.getAsJsonArray("lists").contains(new JsonPrimitive(list))) {
                        items.add(pick(reason, "id", "name", "arName"));
                    }
                }
                reasons.add(list + "Reasons", items);
            }
            data.add("complaintReasons", reasons);

            JsonArray countries = new JsonArray();
            for (JsonElement c : store.table("countries")) {
                JsonObject country = pick(c.getAsJsonObject(), "id", "enName", "arName");
                JsonArray cities = new JsonArray();
                for (JsonElement t : store.table("cities")) {
                    JsonObject city = t.getAsJsonObject();
                    if (!city.get("countryId").equals(country.get("id"))) continue;
                    JsonObject out = pick(city, "id", "enName", "name", "countryId");
                    JsonArray areas = new JsonArray();
                    for (JsonElement a : store.table("areas")) {
                        if (a.getAsJsonObject().get("cityId").equals(city.get("id"))) {
                            areas.add(pick(a.getAsJsonObject(), "id", "cityId", "enName", "name", "isActive"));
                        }
                    }
                    out.add("areas", areas);
                    cities.add(out);
                }
                country.add("cities", cities);
                countries.add(country);
            }
            data.add("countries", countries);

            JsonObject tests = new JsonObject();
            tests.add("bundle", pickAll(store.table("bundles"), "id", "name", "arName"));
            tests.add("covid", pickAll(store.table("covidTests"), "id", "name", "arName"));
            tests.add("scan", pickAll(store.table("scans"), "id", "name", "arName", "shortDescription", "arShortDescription"));
            tests.add("lab", pickAll(store.table("labs"), "id", "name", "arName"));
            data.add("tests", tests);

            data.add("privacyPolicy", store.item("privacyPolicy").deepCopy());
            data.add("termsAndConditions", store.item("termsAndConditions").deepCopy());
            data.add("doctorTitles", pickAll(store.table("doctorTitles"), "id", "arTitle", "enTitle"));
            data.add("doctorTypes", pickAll(store.table("doctorTypes"), "id", "type"));
            data.add("appointmentNotes", store.item("appointmentNotes").deepCopy());
            data.add("benefits", pickAll(store.table("benefits"), "id", "name", "iconPath"));
            data.add("relations", pickAll(store.table("relations"), "id", "enName", "arName"));
            data.add("appConfigurations", pickAll(store.table("appConfigurations"), "key", "value"));
            return Backend.ok("Success", data);
        });
    }

    /** A copy of the listed fields of a stored row (other fields of the row serve other endpoints). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (row.has(k)) out.add(k, row.get(k).deepCopy());
        }
        return out;
    }

    static JsonArray pickAll(JsonArray rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(pick(e.getAsJsonObject(), keys));
        return out;
    }
}
