// Local stand-in for the app's REST backend (tests and start runs only): the payment gateway's card charge and its ValU instalments.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment gateway stand-in's card and instalment side, under the SDK's API path: a card charge
 * (payments/charge, paymentMethod CARD) signed as the SDK's card form signs it, and ValU's steps
 * (customer status, plans, OTP sent and validated, the charge). It is billing: every order it takes
 * stays UNPAID until a test pays it ({@link Backend#markPaid(String)}). The instalment steps answer
 * from the request: the customer's number, the amounts and plan chosen, and the OTP the stand-in
 * "sent" ({@link #OTP}, the same for every customer). Other charges go on to the gateway's own.
 */
final class GatewayCardAndInstalments {
    /** The OTP the stand-in sends to every ValU customer. */
    static final String OTP = "123456";
    /** The plans' lengths in months, and their monthly interest on the financed amount. */
    private static final int[] TENURES = {6, 12};
    private static final double MONTHLY_INTEREST = 0.02;
    private static final double ADMIN_FEES = 50.0;

    /** ValU orders by their order id: the customer's number they were quoted for. */
    private final Map<String, String> valuOrders = new HashMap<>();
    /** ValU orders whose OTP the customer confirmed. */
    private final Map<String, Boolean> confirmed = new HashMap<>();

    static void register(Backend b, PaymentGateway gateway) {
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
            return others.handle(r);
        });

        // the customer's number -> {customerStatus, responseCode "0"} for a mobile number (01 and
        // nine digits), else a refusal
        b.route("GET", path + "valU/customers/{id}/status", r -> {
            String phone = r.path.substring(0, r.path.lastIndexOf('/'));
            phone = phone.substring(phone.lastIndexOf('/') + 1);
            JsonObject reply = new JsonObject();
            boolean mobile = phone.matches("01\\d{9}");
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
                tenure.addProperty("emi", round(financed * (1 + MONTHLY_INTEREST * months) / months));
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
            boolean valid = OTP.equals(text(check, "otp")) && text(check, "mobileNumber") != null
                    && text(check, "mobileNumber").equals(side.valuOrders.get(orderId));
            if (valid) side.confirmed.put(orderId, true);
            JsonObject reply = new JsonObject();
            reply.addProperty("oTPisValid", valid);
            reply.addProperty("responseCode", valid ? "0" : "4");
            reply.addProperty("responseDesc", valid ? "Success" : "The OTP is not valid");
            return Backend.raw(reply);
        });
    }

    private Backend.Reply card(PaymentGateway gateway, Request r) {
        String merchant = r.required("merchantCode");
        String merchantRefNum = r.required("merchantRefNum");
        String amount = r.required("amount");
        String expected = gateway.sign(merchant, merchant + merchantRefNum + "CARD" + Double.parseDouble(amount)
                + r.str("cardNumber") + r.str("cardExpiryYear") + r.str("cardExpiryMonth") + r.str("cvv"));
        JsonObject refused = gateway.refuse(merchant, expected, r.str("signature"));
        if (refused != null) return Backend.raw(refused);
        return Backend.raw(order(gateway, merchant, merchantRefNum, amount, "CARD"));
    }

    private Backend.Reply valu(PaymentGateway gateway, Request r) {
        String merchant = r.required("merchantCode");
        String merchantRefNum = r.required("merchantRefNum");
        String amount = r.required("amount");
        String profileId = r.str("customerProfileId") == null ? "" : r.str("customerProfileId");
        String expected = gateway.sign(merchant, merchant + merchantRefNum + profileId + "VALU"
                + String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(amount)));
        JsonObject refused = gateway.refuse(merchant, expected, r.str("signature"));
        if (refused != null) return Backend.raw(refused);
        JsonObject bill = object(r.params.get("valUBillData"));
        String orderId = text(bill, "orderRefNo");
        if (!OTP.equals(r.str("otpValue")) || !confirmed.containsKey(orderId)) {
            return Backend.raw(PaymentGateway.status(PaymentGateway.UNSUPPORTED, "The ValU order's OTP was not confirmed"));
        }
        JsonObject reply = order(gateway, merchant, merchantRefNum, amount, "VALU");
        reply.addProperty("installmentMonths", bill.has("tenure") ? bill.get("tenure").getAsInt() : 0);
        return Backend.raw(reply);
    }

    /** A new order the gateway keeps, unpaid, and its reply. */
    private static JsonObject order(PaymentGateway gateway, String merchant, String merchantRefNum, String amount, String method) {
        PaymentGateway.Order order = new PaymentGateway.Order(merchant, merchantRefNum,
                String.valueOf(900000000L + gateway.orders.size() + 1), amount, method);
        gateway.orders.put(merchantRefNum, order);
        JsonObject reply = PaymentGateway.status(PaymentGateway.OK, "Operation done successfully");
        reply.addProperty("referenceNumber", order.referenceNumber);
        reply.addProperty("merchantRefNumber", merchantRefNum);
        reply.addProperty("orderAmount", Double.parseDouble(amount));
        reply.addProperty("paymentAmount", Double.parseDouble(amount));
        reply.addProperty("paymentMethod", method);
        reply.addProperty("orderStatus", "UNPAID");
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
