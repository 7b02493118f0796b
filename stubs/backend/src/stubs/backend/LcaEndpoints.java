// Local stand-in for the app's REST backend (tests and start runs only): the LCA subscription endpoints.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.backend.Store.Account;

/**
 * The LCA ("OnCare") subscription: its plans, the promo or referral code, the subscription request
 * and the Orange Cash wallet. Payment is a billing service that is not rebuilt here: every request
 * stays unpaid (the account's paymentStatus PENDING) until a test marks it paid through
 * {@link Backend#markPaid(String)}; then the account is an LCA member (insuranceType 1) and its
 * paymentStatus is PAID. Replies carry the app's GetLcaSubscriptionsRenewalResponse,
 * RenewalPromoCodeResponse, LcaSubscriptionResponse, ApplyReferralCodeResponse and FlagResponse
 * field names.
 */
final class LcaEndpoints {
    /** paymentStatus of GetPaymentStatus (HomeEndpoints): the push codes of the app, 1 paid, and pending. */
    static final int PAID = 1;
    static final int PENDING = 2;

    /** The app's payment methods: the SDK, the wallet, the card page (two kinds), and none (a code that leaves nothing to pay). */
    static final int SDK = 1;
    static final int WALLET = 2;
    static final int CARD_PAGE = 3;
    static final int CARD_PAGE_2 = 4;
    static final int NONE = 6;

    /**
     * One subscription or wallet payment request: unpaid until a test says otherwise. A wallet
     * request names no plan (0) and no amount (null): the app sends neither.
     */
    static final class Payment {
        final String reference;
        final Account account;
        final int planId;
        final BigDecimal amount;
        final int method;
        final String phoneNumber;
        boolean paid;

        Payment(String reference, Account account, int planId, BigDecimal amount, int method, String phoneNumber) {
            this.reference = reference;
            this.account = account;
            this.planId = planId;
            this.amount = amount;
            this.method = method;
            this.phoneNumber = phoneNumber;
        }
    }

    private final Store store;
    final List<Payment> payments = new ArrayList<>();

    private LcaEndpoints(Store store) {
        this.store = store;
    }

    static LcaEndpoints register(Backend b) {
        LcaEndpoints lca = new LcaEndpoints(b.store);
        Store store = b.store;

        // Bearer -> GetLcaSubscriptionsRenewalResponse {subscriptionsList:[{id,title,description,fees}]}
        b.route("GET", "api/Lca/GetLcaSubscriptions", r -> {
            store.auth(r);
            boolean ar = arabic(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("lcaPlans")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject plan = new JsonObject();
                plan.add("id", row.get("id"));
                plan.addProperty("title", text(row, "title", ar));
                plan.addProperty("description", text(row, "description", ar));
                plan.add("fees", row.get("fees"));
                list.add(plan);
            }
            JsonObject data = new JsonObject();
            data.add("subscriptionsList", list);
            return Backend.ok("Success", data);
        });

        // ?code=; Bearer -> RenewalPromoCodeResponse: what the code takes off the plan it applies
        // to (no subscription is made). The app's code holds no path for this check; this is the
        // stand-in's.
        b.route("GET", "api/Lca/GetRenewalPromoCode", r -> {
            store.auth(r);
            JsonObject code = lca.code(r.required("code"));
            BigDecimal before = lca.referralPlanFees();
            BigDecimal after = lca.afterDiscount(before, code);
            JsonObject data = new JsonObject();
            data.add("id", code.get("id"));
            data.addProperty("feesBeforeDiscount", plain(before));
            data.addProperty("discountAmount", plain(before.subtract(after)));
            data.addProperty("feesAfterDiscount", plain(after));
            return Backend.ok("Code applied", data);
        });

        // /{planId}; {"paymentMethod"}; Bearer -> LcaSubscriptionResponse {id, price, paymentUrl}:
        // an unpaid request for the plan (the card page's URL for methods 3 and 4; the app opens
        // the payment SDK for method 1 with the reference "LCA <id>").
        b.route("POST", "api/Lca/ApplyLcaSubscription/{id}", r -> {
            Account a = store.auth(r).account;
            int planId = lastSegment(r);
            JsonObject plan = lca.plan(planId);
            if (plan == null) throw ApiError.badRequest("Unknown subscription plan");
            int method = intParam(r, "paymentMethod");
            if (method != SDK && method != CARD_PAGE && method != CARD_PAGE_2) {
                throw ApiError.badRequest("This payment method cannot pay the subscription");
            }
            Payment p = lca.request(a, planId, plan.get("fees").getAsBigDecimal(), method, null);
            JsonObject data = new JsonObject();
            data.addProperty("id", id(p));
            data.addProperty("price", plain(p.amount));
            data.addProperty("paymentUrl", paymentUrl(p));
            return Backend.ok("Subscription requested", data);
        });

        // ?code=&paymentMethod=; Bearer -> ApplyReferralCodeResponse {id, paymentUrl}: the plan the
        // codes apply to at the code's price. A code that leaves nothing to pay (method 6) makes the
        // user a member at once; otherwise the request waits for its payment.
        b.route("GET", "api/Lca/ApplyReferralCode", r -> {
            Account a = store.auth(r).account;
            JsonObject code = lca.code(r.required("code"));
            int method = intParam(r, "paymentMethod");
            BigDecimal after = lca.afterDiscount(lca.referralPlanFees(), code);
            boolean free = after.signum() == 0;
            if (!free && method != SDK && method != CARD_PAGE && method != CARD_PAGE_2) {
                throw ApiError.badRequest("This code leaves an amount to pay: choose a payment method");
            }
            Payment p = lca.request(a, lca.referralPlanId(), after, free ? NONE : method, null);
            if (free) lca.settle(p);
            JsonObject data = new JsonObject();
            data.addProperty("id", id(p));
            data.addProperty("paymentUrl", free ? null : paymentUrl(p));
            return Backend.ok(free ? "Subscribed" : "Subscription requested", data);
        });

        // ?phoneNumber=; Bearer -> FlagResponse: whether the number holds an Orange Cash wallet.
        b.route("GET", "api/payment/IsOrangeWallet", r -> {
            store.auth(r);
            JsonObject data = new JsonObject();
            data.addProperty("flag", lca.isOrangeWallet(mobile(r)));
            return Backend.ok("Success", data);
        });

        // {"phoneNumber"}; Bearer -> FlagResponse: an unpaid wallet request of the number; the user
        // completes it in the wallet. The app sends only the number and creates no subscription
        // before (the wallet screen opens with the plan's price alone), so the request holds no
        // plan and no amount: the billing side that would know them is not rebuilt.
        b.route("POST", "api/payment/PayWithWallet", r -> {
            Account a = store.auth(r).account;
            lca.request(a, 0, null, WALLET, mobile(r));
            JsonObject data = new JsonObject();
            data.addProperty("flag", true);
            return Backend.ok("Payment request sent to the wallet", data);
        });

        return lca;
    }

    /** Test hook of Backend.markPaid: the request with this reference is paid (false if none). */
    boolean markPaid(String reference) {
        for (Payment p : payments) {
            if (p.reference.equals(reference)) {
                settle(p);
                return true;
            }
        }
        return false;
    }

    /** The unpaid request with this reference, or null (the payment gateway's orders). */
    Payment payment(String reference) {
        for (Payment p : payments) {
            if (p.reference.equals(reference)) return p;
        }
        return null;
    }

    private Payment request(Account a, int planId, BigDecimal amount, int method, String phone) {
        String reference = (method == WALLET ? "W" : "LCA ") + (payments.size() + 1);
        Payment p = new Payment(reference, a, planId, amount, method, phone);
        payments.add(p);
        a.profile.addProperty("paymentStatus", PENDING);
        a.profile.addProperty("hasPendingPayment", true);
        return p;
    }

    private void settle(Payment p) {
        p.paid = true;
        p.account.profile.addProperty("insuranceType", 1);
        p.account.profile.addProperty("paymentStatus", PAID);
        boolean pending = false;
        for (Payment other : payments) pending |= other.account == p.account && !other.paid;
        p.account.profile.addProperty("hasPendingPayment", pending);
    }

    private JsonObject plan(int id) {
        for (JsonElement e : store.table("lcaPlans")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private int referralPlanId() {
        return store.item("lcaReferralPlanId").getAsInt();
    }

    private BigDecimal referralPlanFees() {
        return plan(referralPlanId()).get("fees").getAsBigDecimal();
    }

    private JsonObject code(String code) {
        for (JsonElement e : store.table("lcaReferralCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("This code is not valid");
    }

    /** The fees less the code's percentage, rounded to whole pounds. */
    private BigDecimal afterDiscount(BigDecimal fees, JsonObject code) {
        BigDecimal percent = code.get("discountPercent").getAsBigDecimal();
        BigDecimal off = fees.multiply(percent).divide(BigDecimal.valueOf(100), 0, java.math.RoundingMode.HALF_UP);
        return fees.subtract(off).max(BigDecimal.ZERO);
    }

    private boolean isOrangeWallet(String phone) {
        for (JsonElement e : store.table("orangeCashWallets")) {
            if (e.getAsString().equals(phone)) return true;
        }
        return false;
    }

    /** The number of the phoneNumber parameter: an Egyptian mobile number, 01 then 9 digits. */
    private static String mobile(Request r) {
        String phone = r.required("phoneNumber").replace(" ", "");
        if (phone.startsWith("+2")) phone = phone.substring(2);
        if (!phone.matches("01[0125][0-9]{8}")) throw ApiError.badRequest("Enter a valid mobile number");
        return phone;
    }

    /** The id part of "LCA <id>". */
    private static int id(Payment p) {
        return Integer.parseInt(p.reference.substring(p.reference.indexOf(' ') + 1));
    }

    /** The card page stand-in: the gateway's status of the request (unpaid until a test pays it). */
    private static String paymentUrl(Payment p) {
        if (p.method != CARD_PAGE && p.method != CARD_PAGE_2) return null;
        return "https://api.healthapp.example/fawrypay-api/api/payments/status?merchantRefNum="
                + p.reference.replace(" ", "%20");
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static int lastSegment(Request r) {
        String path = r.path;
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Unknown subscription plan");
        }
    }

    private static int intParam(Request r, String key) {
        try {
            return Integer.parseInt(r.required(key));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(key + " must be a number");
        }
    }

    private static boolean arabic(Request r) {
        String language = r.headers.getFirst("Accept-Language");
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("ar");
    }

    /** The Arabic text (key "ar" + Key) when asked for and present, else the English one. */
    private static String text(JsonObject row, String key, boolean ar) {
        JsonElement v = ar ? row.get("ar" + Character.toUpperCase(key.charAt(0)) + key.substring(1)) : null;
        JsonElement en = row.get(key);
        return v != null && !v.isJsonNull() ? v.getAsString() : en == null || en instanceof JsonNull ? null : en.getAsString();
    }
}
