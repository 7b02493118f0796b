// Local stand-in for the app's REST backend (tests and start runs only): the payment gateway's card charge and its ValU, Souhoola and Forsa instalments.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The payment gateway stand-in's card and instalment side, under the SDK's API path: a card charge
 * (payments/charge, paymentMethod CARD) signed as the SDK's card form signs it, ValU's steps
 * (customer status, plans, OTP sent and validated, the charge), Souhoola's (plans for the customer's
 * number and password, down payment, tenure, review, OTP, charge) and Forsa's (plans, loan and OTP, charge). It is billing: every order it takes
 * stays UNPAID until a test pays it ({@link Backend#markPaid(String)}). The instalment steps answer
 * from the request: the customer's number, the amounts and plan chosen, and the OTP the stand-in
 * "sent" (a new random code per order: six digits for ValU, five for Souhoola, four for Forsa; a
 * test reads it with {@link Backend#gatewayOtp(String)}). Other charges go on to the gateway's own.
 */
final class GatewayCardAndInstalments {
    /** The plans' lengths in months, and their monthly interest on the financed amount. */
    private static final int[] TENURES = {6, 12};
    private static final double MONTHLY_INTEREST = 0.02;
    /** A customer's mobile number: 01 and nine digits. */
    private static final String MOBILE = "01\\d{9}";
    private static final double ADMIN_FEES = 50.0;

    /** ValU orders by their order id: the customer's number they were quoted for. */
    private final Map<String, String> valuOrders = new HashMap<>();
    /** ValU orders whose OTP the customer confirmed. */
    private final Set<String> confirmed = new HashSet<>();
    /** The OTP sent for each order (ValU's order id, Souhoola's and Forsa's reference). */
    private final Map<String, String> otps = new HashMap<>();
    /** The last OTP sent to each customer's number. */
    final Map<String, String> lastOtpByNumber = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    /** Souhoola's transactions by reference: the amount, the down payment, the tenure chosen (0 until then). */
    private final Map<String, double[]> souhoola = new HashMap<>();
    /** Forsa's loans by order reference: the amount financed and the plan's months (0 until a loan is asked). */
    private final Map<String, double[]> forsaLoans = new HashMap<>();

    static GatewayCardAndInstalments register(Backend b, PaymentGateway gateway) {
        GatewayCardAndInstalments side = new GatewayCardAndInstalments();
        String path = PaymentGateway.PATH;
        Backend.Handler others = b.handler(path + "payments/charge");

        // {merchantCode, merchantRefNum, paymentMethod CARD, amount, cardNumber, cardExpiryYear,
        // cardExpiryMonth, cvv, signature = sha256(merchantCode + merchantRefNum + "CARD" + total
        // + cardNumber + cardExpiryYear + cardExpiryMonth + cvv + key)}; {paymentMethod VALU,
        // valUBillData, otpValue, signature = sha256(merchantCode + merchantRefNum + customerProfileId
        // + "VALU" + amount with two decimals + key)} -> the new, unpaid order; other methods: the gateway's own charge.
        b.route("POST", path + "payments/charge", r -> {
            String method = r.str("paymentMethod");
            if ("CARD".equals(method)) return side.card(gateway, r);
            if ("VALU".equals(method)) return side.valu(gateway, r);
            if ("SOUHOOLA".equals(method)) return side.instalment(gateway, r, method, side.souhoola);
            if ("Forsa".equals(method)) return side.instalment(gateway, r, method, side.forsaLoans);
            return others.handle(r);
        });

        // the customer's number -> {customerStatus, responseCode "0"} for a mobile number (01 and
        // nine digits), else a refusal
        b.route("GET", path + "valU/customers/{id}/status", r -> {
            String phone = r.path.substring(0, r.path.lastIndexOf('/'));
            phone = phone.substring(phone.lastIndexOf('/') + 1);
            JsonObject reply = new JsonObject();
            boolean mobile = phone.matches(MOBILE);
            reply.addProperty("customerStatus", mobile ? "ACTIVE" : "NOT_FOUND");
            reply.addProperty("responseCode", mobile ? "0" : "1");
            reply.addProperty("responseDesc", mobile ? "Customer is eligible" : "Not a ValU customer");
            return Backend.raw(reply);
        });

        // {chargeRequest {merchantCode, merchantRefNum, chargeItems}, inquiryRequestModel {mobileNumber,
        // productList [{productPrice, downPayment, cashbackAmount, toUAmount}]}} -> the plans of the
        // amount left to finance: one per tenure, its monthly instalment and admin fees
        b.route("POST", path + "valU/installment-plans", r -> {
            JsonObject charge = object(r.params.get("chargeRequest"));
            JsonObject inquiry = object(r.params.get("inquiryRequestModel"));
            String phone = text(inquiry, "mobileNumber");
            JsonObject product = inquiry.has("productList") && inquiry.getAsJsonArray("productList").size() > 0
                    ? inquiry.getAsJsonArray("productList").get(0).getAsJsonObject() : new JsonObject();
            double price = product.has("productPrice") && !product.get("productPrice").isJsonNull()
                    ? product.get("productPrice").getAsDouble() : total(charge);
            double down = number(product, "downPayment");
            double financed = round(price - down - number(product, "cashbackAmount") - number(product, "toUAmount"));
            JsonObject reply = new JsonObject();
            if (phone == null || financed <= 0) {
                reply.addProperty("responseCode", "2");
                reply.addProperty("responseDesc", phone == null ? "mobileNumber is required" : "Nothing is left to finance");
                return Backend.raw(reply);
            }
            String orderId = "VALU-" + text(charge, "merchantRefNum");
            side.valuOrders.put(orderId, phone);
            side.confirmed.remove(orderId);
            JsonArray tenures = new JsonArray();
            for (int months : TENURES) {
                JsonObject tenure = new JsonObject();
                tenure.addProperty("tenorMonth", months);
                tenure.addProperty("adminFees", ADMIN_FEES);
                tenure.addProperty("downPayment", down);
                tenure.addProperty("emi", monthly(financed, months));
                tenures.add(tenure);
            }
            JsonObject quoted = new JsonObject();
            quoted.addProperty("orderId", orderId);
            quoted.addProperty("productPrice", price);
            quoted.addProperty("financedAmount", financed);
            quoted.add("tenureList", tenures);
            JsonArray products = new JsonArray();
            products.add(quoted);
            reply.addProperty("responseCode", "0");
            reply.addProperty("responseDesc", "Success");
            reply.addProperty("mobileNumber", phone);
            reply.addProperty("orderId", orderId);
            reply.addProperty("minimumDownPayment", 0.0);
            reply.add("productList", products);
            return Backend.raw(reply);
        });

        // {valUCustomerVerificationRequest {mobileNumber, orderId, tenure, ...}} -> the OTP is sent
        // to the number the order was quoted for
        b.route("POST", path + "valU/customers/verify", r -> {
            JsonObject verify = object(r.params.get("valUCustomerVerificationRequest"));
            String orderId = text(verify, "orderId");
            String phone = text(verify, "mobileNumber");
            boolean known = phone != null && phone.equals(side.valuOrders.get(orderId));
            if (known) side.sendOtp(orderId, phone, 6);
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", known ? "0" : "3");
            reply.addProperty("responseDesc", known ? "OTP sent" : "No plan was quoted for this number");
            reply.addProperty("mobileNumber", phone);
            reply.addProperty("orderId", orderId);
            return Backend.raw(reply);
        });

        // {valUOtpValidationRequest {mobileNumber, orderId, otp}} -> whether it is the OTP sent
        b.route("POST", path + "valU/otp-validate", r -> {
            JsonObject check = object(r.params.get("valUOtpValidationRequest"));
            String orderId = text(check, "orderId");
            boolean valid = side.otpMatches(orderId, text(check, "otp")) && text(check, "mobileNumber") != null
                    && text(check, "mobileNumber").equals(side.valuOrders.get(orderId));
            if (valid) side.confirmed.add(orderId);
            JsonObject reply = new JsonObject();
            reply.addProperty("oTPisValid", valid);
            reply.addProperty("responseCode", valid ? "0" : "4");
            reply.addProperty("responseDesc", valid ? "Success" : "The OTP is not valid");
            return Backend.raw(reply);
        });

        // Souhoola: {chargeRequest {merchantRefNum, amount}, customerMobileNumber, customerPassword} ->
        // the transaction's reference and its plans (a mobile number and a password are needed)
        b.route("POST", path + "souhoola/installment-plans", r -> {
            JsonObject charge = object(r.params.get("chargeRequest"));
            String phone = r.str("customerMobileNumber");
            JsonObject reply = new JsonObject();
            if (phone == null || !phone.matches(MOBILE) || r.str("customerPassword") == null) {
                reply.addProperty("isRequestSuccess", false);
                return Backend.raw(reply);
            }
            String reference = "SOUHOOLA-" + text(charge, "merchantRefNum");
            double amount = charge.has("amount") ? number(charge, "amount") : total(charge);
            side.souhoola.put(reference, new double[]{amount, 0, 0});
            reply.addProperty("zaltevexReferenceNumber", reference);
            reply.addProperty("downPaymentEnabled", true);
            reply.add("installmentPlans", souhoolaPlans(amount));
            return Backend.raw(reply);
        });
        // ?referenceNumber=&downpayment= -> the plans of what is left after the down payment
        b.route("GET", path + "souhoola/edit-downpayment", r -> {
            double[] t = side.souhoola.get(r.required("referenceNumber"));
            if (t == null) return Backend.raw(new JsonArray());
            t[1] = Double.parseDouble(r.required("downpayment"));
            return Backend.raw(souhoolaPlans(t[0] - t[1]));
        });
        // ?referenceNumber=&tenure=&offerCode= -> the tenure is kept for the transaction
        b.route("GET", path + "souhoola/select-tenure", r -> {
            double[] t = side.souhoola.get(r.required("referenceNumber"));
            if (t != null) t[2] = Double.parseDouble(r.required("tenure"));
            return Backend.raw(souhoolaStatus(t != null));
        });
        // ?referenceNumber= -> the chosen plan's details and the order's prices
        b.route("POST", path + "souhoola/review-transaction", r -> {
            double[] t = side.souhoola.get(r.required("referenceNumber"));
            JsonObject reply = souhoolaStatus(t != null && t[2] > 0);
            if (t == null || t[2] <= 0) return Backend.raw(reply);
            double financed = round(t[0] - t[1]);
            JsonObject plan = new JsonObject();
            plan.addProperty("tenureNumber", (int) t[2]);
            plan.addProperty("installmentValue", monthly(financed, t[2]));
            plan.addProperty("downpayment", t[1]);
            plan.addProperty("adminFees", ADMIN_FEES);
            plan.addProperty("interestAmount", round(financed * MONTHLY_INTEREST * t[2]));
            plan.addProperty("financedAmount", financed);
            plan.addProperty("firstInstallmentDate", java.time.LocalDate.now().plusMonths(1).toString());
            plan.addProperty("lastInstallmentDate", java.time.LocalDate.now().plusMonths((long) t[2]).toString());
            reply.add("data", plan);
            JsonObject prices = new JsonObject();
            prices.addProperty("subTotal", t[0]);
            prices.addProperty("totalAmount", t[0]);
            prices.addProperty("zaltevexFees", 0.0);
            prices.addProperty("taxes", 0.0);
            reply.add("orderPriceDetails", prices);
            return Backend.raw(reply);
        });
        // ?referenceNumber= -> the OTP is sent; cancel-transaction drops the transaction
        b.route("POST", path + "souhoola/send-otp", r -> {
            String reference = r.required("referenceNumber");
            boolean known = side.souhoola.containsKey(reference);
            if (known) side.sendOtp(reference, reference, 5);
            return Backend.raw(souhoolaStatus(known));
        });
        b.route("POST", path + "souhoola/cancel-transaction", r -> Backend.raw(souhoolaStatus(side.souhoola.remove(r.required("referenceNumber")) != null)));

        // Forsa: {chargeRequest {merchantRefNum, amount}, customerMobileNumber, downPayment} -> one
        // category of plans for what is left after the down payment (a mobile number is needed)
        b.route("POST", path + "forsa/installment-plans", r -> {
            JsonObject charge = object(r.params.get("chargeRequest"));
            String phone = r.str("customerMobileNumber");
            JsonArray categories = new JsonArray();
            if (phone == null || !phone.matches(MOBILE)) return Backend.raw(categories);
            String reference = "FORSA-" + text(charge, "merchantRefNum");
            double financed = round((charge.has("amount") ? number(charge, "amount") : total(charge))
                    - (r.str("downPayment") == null ? 0 : Double.parseDouble(r.str("downPayment"))));
            side.forsaLoans.put(reference, new double[]{financed, 0});
            JsonArray plans = new JsonArray();
            for (int months : TENURES) {
                JsonObject plan = new JsonObject();
                plan.addProperty("id", months);
                plan.addProperty("title", months + " months");
                plan.addProperty("months", months);
                plan.addProperty("interest_rate", MONTHLY_INTEREST * 100);
                plan.addProperty("calcInterestRate", MONTHLY_INTEREST * 100);
                plan.addProperty("calcAdminFees", ADMIN_FEES);
                plan.addProperty("totalInterest", round(financed * MONTHLY_INTEREST * months));
                plan.addProperty("totalOrderAmountWithInterest", round(financed * (1 + MONTHLY_INTEREST * months)));
                plan.addProperty("monthAmount", monthly(financed, months));
                plans.add(plan);
            }
            JsonObject category = new JsonObject();
            category.addProperty("id", 1);
            category.addProperty("title", "Forsa");
            category.addProperty("downPaymentEnabled", true);
            category.addProperty("orderRefNumber", reference);
            category.add("forsaInstallmentPlanModels", plans);
            categories.add(category);
            return Backend.raw(categories);
        });
        // {customerMobileNumber, forsaInstallmentPlan {months}, downPayment, orderRefNumber} -> the
        // loan is asked for the plan chosen and its OTP sent
        b.route("POST", path + "forsa/create-loan", r -> {
            double[] loan = side.forsaLoans.get(r.required("orderRefNumber"));
            JsonObject plan = object(r.params.get("forsaInstallmentPlan"));
            boolean asked = loan != null && r.str("customerMobileNumber") != null && number(plan, "months") > 0;
            if (asked) {
                loan[1] = number(plan, "months");
                side.sendOtp(r.required("orderRefNumber"), r.str("customerMobileNumber"), 4);
            }
            return Backend.raw(PaymentGateway.status(asked ? PaymentGateway.OK : PaymentGateway.UNSUPPORTED,
                    asked ? "OTP sent" : "No plan was quoted for this order"));
        });
        return side;
    }

    /** Sends a new code of the given length for an order, to the customer's number (or, where the request names none, its reference). */
    private void sendOtp(String order, String to, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        otps.put(order, code.toString());
        lastOtpByNumber.put(to, code.toString());
    }

    private boolean otpMatches(String order, String code) {
        return order != null && code != null && code.equals(otps.get(order));
    }

    private Backend.Reply card(PaymentGateway gateway, Request r) {
        String merchant = r.required("merchantCode");
        String merchantRefNum = r.required("merchantRefNum");
        String amount = r.required("amount");
        String expected = gateway.sign(merchant, merchant + merchantRefNum + "CARD" + Double.parseDouble(amount)
                + r.str("cardNumber") + r.str("cardExpiryYear") + r.str("cardExpiryMonth") + r.str("cvv"));
        JsonObject refused = gateway.refuse(merchant, expected, r.str("signature"));
        if (refused != null) return Backend.raw(refused);
        return Backend.raw(gateway.newOrder(merchant, merchantRefNum, amount, "CARD"));
    }

    private Backend.Reply valu(PaymentGateway gateway, Request r) {
        JsonObject refused = refusal(gateway, r, "VALU");
        if (refused != null) return Backend.raw(refused);
        String merchant = r.required("merchantCode");
        String merchantRefNum = r.required("merchantRefNum");
        String amount = r.required("amount");
        JsonObject bill = object(r.params.get("valUBillData"));
        String orderId = text(bill, "orderRefNo");
        if (!otpMatches(orderId, r.str("otpValue")) || !confirmed.contains(orderId)) {
            return Backend.raw(PaymentGateway.status(PaymentGateway.UNSUPPORTED, "The ValU order's OTP was not confirmed"));
        }
        JsonObject reply = gateway.newOrder(merchant, merchantRefNum, amount, "VALU");
        reply.addProperty("installmentMonths", bill.has("tenure") ? bill.get("tenure").getAsInt() : 0);
        return Backend.raw(reply);
    }

    /**
     * A Souhoola or Forsa charge: {paymentMethod, amount, otpValue, orderRefNumber, signature as
     * ValU's}, for a transaction whose plan was chosen (its second figure set) and with the OTP sent.
     */
    private Backend.Reply instalment(PaymentGateway gateway, Request r, String method, Map<String, double[]> chosen) {
        JsonObject refused = refusal(gateway, r, method);
        if (refused != null) return Backend.raw(refused);
        String merchant = r.required("merchantCode");
        String merchantRefNum = r.required("merchantRefNum");
        String amount = r.required("amount");
        double[] t = chosen.get(r.str("orderRefNumber"));
        if (!otpMatches(r.str("orderRefNumber"), r.str("otpValue")) || t == null || t[t.length - 1] <= 0) {
            return Backend.raw(PaymentGateway.status(PaymentGateway.UNSUPPORTED, "The plan's OTP was not confirmed"));
        }
        return Backend.raw(gateway.newOrder(merchant, merchantRefNum, amount, method));
    }

    /** The refusal of an instalment charge whose signature (merchant, reference, profile, method, amount) is wrong, or null. */
    private static JsonObject refusal(PaymentGateway gateway, Request r, String method) {
        String merchant = r.required("merchantCode");
        String profileId = r.str("customerProfileId") == null ? "" : r.str("customerProfileId");
        String expected = gateway.sign(merchant, merchant + r.required("merchantRefNum") + profileId + method
                + String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(r.required("amount"))));
        return gateway.refuse(merchant, expected, r.str("signature"));
    }

    /** A plan's monthly payment: the financed amount with its interest over the months. */
    private static double monthly(double financed, double months) {
        return round(financed * (1 + MONTHLY_INTEREST * months) / months);
    }

    /** Souhoola's plans of a financed amount. */
    private static JsonArray souhoolaPlans(double financed) {
        JsonArray plans = new JsonArray();
        for (int months : TENURES) {
            JsonObject plan = new JsonObject();
            plan.addProperty("tenure", months);
            plan.addProperty("tenureNo", months);
            double monthly = monthly(financed, months);
            plan.addProperty("installment", monthly);
            plan.addProperty("installmentAmount", monthly);
            plan.addProperty("adminFees", ADMIN_FEES);
            plan.addProperty("offerCode", "SOUHOOLA-" + months);
            plans.add(plan);
        }
        return plans;
    }

    private static JsonObject souhoolaStatus(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isRequestSuccess", success);
        reply.addProperty("success", success);
        return reply;
    }

    private static JsonObject object(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isBlank() ? o.get(key).getAsString() : null;
    }

    private static double number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0.0;
    }

    /** The charge items' total (price times quantity). */
    private static double total(JsonObject charge) {
        double sum = 0;
        if (charge.has("chargeItems")) {
            for (JsonElement e : charge.getAsJsonArray("chargeItems")) {
                JsonObject item = e.getAsJsonObject();
                sum += number(item, "price") * (item.has("quantity") ? item.get("quantity").getAsDouble() : 1);
            }
        }
        return sum;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
