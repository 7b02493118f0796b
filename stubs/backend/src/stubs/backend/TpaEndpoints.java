// Local stand-in for the app's REST backend (tests and start runs only): medical cards and TPA requests.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Store.Account;

/**
 * What the insured members' card screens read and the TPA members' requests: the digital medical
 * card (LCA and TPA) from data.json "medicalCards", the TPA member's coverage (company and plan),
 * and the approval or reimbursement requests a TPA member sends with the card, prescription and
 * receipt photos.
 */
final class TpaEndpoints {
    static final int APPROVAL = 1;
    static final int REIMBURSEMENT = 2;
    /** The card shows how many days are left once the expiry is this close. */
    static final int RENEWAL_DAYS = 30;

    /** One approval or reimbursement request, with the file names of its photos. */
    static final class TpaRequest {
        final int id;
        final Account account;
        final int requestTypeId;
        final String title;
        final String notes;
        final String card;
        final List<String> prescriptions;
        final String receipt;
        final LocalDateTime created = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);

        TpaRequest(int id, Account account, int requestTypeId, String title, String notes, String card,
                List<String> prescriptions, String receipt) {
            this.id = id;
            this.account = account;
            this.requestTypeId = requestTypeId;
            this.title = title;
            this.notes = notes;
            this.card = card;
            this.prescriptions = prescriptions;
            this.receipt = receipt;
        }
    }

    final List<TpaRequest> requests = new ArrayList<>();
    private int nextId = 5001;

    private TpaEndpoints() {
    }

    static TpaEndpoints register(Backend b) {
        TpaEndpoints tpa = new TpaEndpoints();
        Store store = b.store;

        // Bearer -> DigitalMedicalCardModel {"name", "photo", "cardNumber", "expirationDate",
        // "remainingDays" (only near the expiry), "insuranceType"}: insured members only.
        b.route("GET", "api/Insurance/GetMedicalCard", r -> {
            Account a = store.auth(r).account;
            JsonObject card = card(store, a);
            LocalDate expiry = expiry(card);
            long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), expiry);
            JsonObject data = new JsonObject();
            data.addProperty("name", a.fullName);
            JsonElement photo = a.profile.get("imagePath");
            data.add("photo", photo == null ? JsonNull.INSTANCE : photo.deepCopy());
            data.add("cardNumber", card.get("cardNumber"));
            data.addProperty("expirationDate", expiry.atStartOfDay().format(BookingEndpoints.DATE_TIME));
            if (daysLeft >= 0 && daysLeft <= RENEWAL_DAYS) {
                data.addProperty("remainingDays", daysLeft);
            } else {
                data.add("remainingDays", JsonNull.INSTANCE);
            }
            data.add("insuranceType", a.profile.get("insuranceType"));
            return Backend.ok("Success", data);
        });

        // Bearer -> InsuranceDetailsModel {"companyName", "medicalPlan", "status", "startDate",
        // "endDate"}: TPA members only.
        b.route("GET", "api/Tpa/GetInsuranceDetails", r -> {
            Account a = store.auth(r).account;
            if (!"tpa".equals(HomeEndpoints.patientType(store, r))) {
                throw ApiError.badRequest("Coverage details are for TPA insurance members");
            }
            boolean ar = HomeEndpoints.arabic(r);
            JsonObject card = card(store, a);
            LocalDate expiry = expiry(card);
            JsonObject data = new JsonObject();
            data.addProperty("companyName", company(store, a, ar));
            data.addProperty("medicalPlan", HomeEndpoints.text(card, "medicalPlan", ar));
            data.addProperty("status", expiry.isBefore(LocalDate.now()) ? "Expired" : "Active");
            data.add("startDate", card.get("startDate"));
            data.addProperty("endDate", expiry.atStartOfDay().format(BookingEndpoints.DATE_TIME));
            return Backend.ok("Success", data);
        });

        // multipart, Bearer: requestTypeId (1 approval, 2 reimbursement), requestTitle,
        // additionalNotes?, files "se7etakCard", "rxImages" (one or more), "receipt" (a
        // reimbursement's) -> SuccessResponse. TPA members with a validated e-mail only.
        b.route("POST", "api/Ehr/AddTpaEhrRequest", r -> {
            Account a = store.auth(r).account;
            if (!"tpa".equals(HomeEndpoints.patientType(store, r))) {
                throw ApiError.badRequest("Approvals and reimbursements are for TPA insurance members");
            }
            if (!a.emailValid) throw ApiError.badRequest("Validate your e-mail address first");
            int type = HomeEndpoints.intParam(r, "requestTypeId");
            if (type != APPROVAL && type != REIMBURSEMENT) throw ApiError.badRequest("Unknown request type");
            String title = r.required("requestTitle");
            List<String> cards = files(r, "se7etakCard");
            List<String> prescriptions = files(r, "rxImages");
            List<String> receipts = files(r, "receipt");
            if (cards.isEmpty()) throw ApiError.badRequest("Attach a photo of your medical card");
            if (prescriptions.isEmpty()) throw ApiError.badRequest("Attach the prescription");
            if (type == REIMBURSEMENT && receipts.isEmpty()) throw ApiError.badRequest("Attach the receipt");
            tpa.requests.add(new TpaRequest(tpa.nextId++, a, type, title, r.str("additionalNotes"), cards.get(0),
                    prescriptions, receipts.isEmpty() ? null : receipts.get(0)));
            return Backend.ok(type == APPROVAL ? "Approval request sent" : "Reimbursement request sent", new JsonObject());
        });
        return tpa;
    }

    /** Test hook (Backend.tpaRequests): the account's requests, oldest first. */
    List<String> sent(Account a) {
        List<String> out = new ArrayList<>();
        for (TpaRequest t : requests) {
            if (t.account != a) continue;
            out.add(t.requestTypeId + " " + t.title + ": " + t.card + " + " + String.join(", ", t.prescriptions)
                    + (t.receipt == null ? "" : " + " + t.receipt));
        }
        return out;
    }

    /** The member's card: insured members (LCA, TPA) only. */
    private static JsonObject card(Store store, Account a) {
        JsonElement type = a.profile.get("insuranceType");
        if (type == null || type.isJsonNull() || type.getAsInt() == 0) {
            throw ApiError.badRequest("Medical cards are for insured members");
        }
        for (JsonElement e : store.table("medicalCards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("phone").getAsString().equals(a.phone)) return card;
        }
        throw ApiError.badRequest("No medical card has been issued yet");
    }

    /** "+Nd" is N days from today; any other value is a yyyy-MM-dd'T'HH:mm:ss date. */
    private static LocalDate expiry(JsonObject card) {
        String value = card.get("expirationDate").getAsString();
        if (value.startsWith("+") && value.endsWith("d")) {
            return LocalDate.now().plusDays(Integer.parseInt(value.substring(1, value.length() - 1)));
        }
        return LocalDateTime.parse(value, BookingEndpoints.DATE_TIME).toLocalDate();
    }

    private static String company(Store store, Account a, boolean ar) {
        JsonElement id = a.profile.get("insuranceCompanyId");
        for (JsonElement e : store.table("insuranceCompanies")) {
            JsonObject company = e.getAsJsonObject();
            if (id != null && !id.isJsonNull() && company.get("id").getAsInt() == id.getAsInt()) {
                return HomeEndpoints.text(company, "name", ar);
            }
        }
        return null;
    }

    private static List<String> files(Request r, String field) {
        List<String> names = new ArrayList<>();
        for (Request.FilePart f : r.files) {
            if (f.field.equalsIgnoreCase(field)) names.add(f.fileName);
        }
        return names;
    }
}
