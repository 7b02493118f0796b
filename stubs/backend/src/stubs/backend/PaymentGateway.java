// Local stand-in for the app's REST backend (tests and start runs only): the payment gateway the payment SDK calls.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the payment gateway under the SDK's API path (fawrypay-api/api/): it checks
 * the merchant and the SHA-256 signature the SDK computes with the merchant's secure key, keeps
 * the orders it is sent, and answers every order UNPAID; only a test's own call
 * ({@link Backend#markPaid(String)}) makes an order PAID. It is payment, a billing service, and
 * is not rebuilt: it takes the mobile-wallet charge, the order status check and the saved cards of the SDK, and
 * shows the status of the LCA card page's orders. Its replies are the gateway's own JSON, without
 * the backend's envelope; a refused request answers statusCode other than 200, as the SDK reads it.
 */
final class PaymentGateway {
    static final String PATH = "fawrypay-api/api/";

    static final int OK = 200;
    static final int UNKNOWN_MERCHANT = 9901;
    static final int BAD_SIGNATURE = 9946;
    static final int UNSUPPORTED = 9935;

    /** One order the gateway was sent: unpaid until a test pays it. */
    static final class Order {
        final String merchantCode;
        final String merchantRefNum;
        final String referenceNumber;
        final String amount;
        final String paymentMethod;
        boolean paid;

        Order(String merchantCode, String merchantRefNum, String referenceNumber, String amount, String paymentMethod) {
            this.merchantCode = merchantCode;
            this.merchantRefNum = merchantRefNum;
            this.referenceNumber = referenceNumber;
            this.amount = amount;
            this.paymentMethod = paymentMethod;
        }
    }

    private final Store store;
    private final LcaEndpoints lca;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** The customers' saved cards, from data.json's gatewayCards. */
    final JsonArray cards;

    private PaymentGateway(Store store, LcaEndpoints lca) {
        this.store = store;
        this.lca = lca;
        this.cards = store.table("gatewayCards").deepCopy();
    }

    static PaymentGateway register(Backend b, LcaEndpoints lca) {
        PaymentGateway gateway = new PaymentGateway(b.store, lca);

        // {merchantAccount, orderRefNo, lang, signature = sha256(orderRefNo + merchantCode + lang + key)}
        // (orderRefNo: the merchant's reference or the gateway's reference number) -> PaymentResponse with the order's status
        b.route("POST", PATH + "mobile-wallet/check-payment", r -> {
            String merchant = r.required("merchantAccount");
            String orderRefNo = r.required("orderRefNo");
            String expected = gateway.sign(merchant, orderRefNo + merchant + r.required("lang"));
            JsonObject refused = gateway.refuse(merchant, expected, r.str("signature"));
            if (refused != null) return Backend.raw(refused);
            JsonObject reply = status(OK, "Operation done successfully");
            reply.addProperty("merchantRefNumber", orderRefNo);
            Order order = gateway.order(orderRefNo);
            if (order != null) {
                reply.addProperty("referenceNumber", order.referenceNumber);
                reply.addProperty("orderAmount", Double.parseDouble(order.amount));
                reply.addProperty("paymentMethod", order.paymentMethod);
            }
            reply.addProperty("orderStatus", gateway.paid(orderRefNo) ? "PAID" : "UNPAID");
            return Backend.raw(reply);
        });

        // A charge: {merchantCode, merchantRefNum, customerProfileId, paymentMethod, amount,
        // debitMobileWalletNo?, signature = sha256(merchantCode + merchantRefNum + customerProfileId
        // + paymentMethod + amount + debitMobileWalletNo + key), ...} -> PaymentResponse of the new,
        // unpaid order: a request to pay sent to the wallet number, or without one a QR code to
        // scan. The stand-in takes the mobile-wallet charge (MWALLET); the SDK's other methods
        // need its payment screens.
        b.route("POST", PATH + "payments/charge", r -> {
            String merchant = r.required("merchantCode");
            String method = r.required("paymentMethod");
            if (!method.equals("MWALLET")) {
                return Backend.raw(status(UNSUPPORTED, "This payment method is not taken here"));
            }
            String merchantRefNum = r.required("merchantRefNum");
            String profileId = r.str("customerProfileId") == null ? "" : r.str("customerProfileId");
            String amount = r.required("amount");
            String wallet = r.str("debitMobileWalletNo");
            String expected = gateway.sign(merchant, merchant + merchantRefNum + profileId + method + amount + (wallet == null ? "" : wallet));
            JsonObject refused = gateway.refuse(merchant, expected, r.str("signature"));
            if (refused != null) return Backend.raw(refused);
            JsonObject reply = gateway.newOrder(merchant, merchantRefNum, amount, method);
            // no wallet number: the user pays by scanning this code in the wallet
            if (wallet == null) reply.addProperty("walletQr", PaymentScreenEndpoints.walletQr(reply.get("referenceNumber").getAsString()));
            return Backend.raw(reply);
        });

        // A customer's saved cards, ?merchantCode=&customerProfileId=&signature: GET lists them
        // (signature = sha256(merchantCode + customerProfileId + key)); DELETE with &cardToken=
        // removes one (signature = sha256(merchantCode + customerProfileId + cardToken + key)).
        b.route("GET,DELETE", PATH + "cards/cardToken", r -> {
            String merchant = r.required("merchantCode");
            String profileId = r.required("customerProfileId");
            String token = r.method.equals("DELETE") ? r.required("cardToken") : "";
            JsonObject refused = gateway.refuse(merchant, gateway.sign(merchant, merchant + profileId + token), r.str("signature"));
            if (refused != null) return Backend.raw(refused);
            JsonArray cards = new JsonArray();
            for (Iterator<JsonElement> it = gateway.cards.iterator(); it.hasNext(); ) {
                JsonObject card = it.next().getAsJsonObject();
                if (!card.get("merchantCode").getAsString().equals(merchant)
                        || !card.get("customerProfileId").getAsString().equals(profileId)) continue;
                if (card.get("token").getAsString().equals(token)) it.remove();
                else cards.add(card);
            }
            JsonObject reply = status(OK, "Operation done successfully");
            if (r.method.equals("GET")) reply.add("cards", cards);
            return Backend.raw(reply);
        });

        // ?merchantRefNum= -> the order's status (the link the LCA card page stands in with)
        b.route("GET", PATH + "payments/status", r -> {
            String merchantRefNum = r.required("merchantRefNum");
            JsonObject reply = status(OK, "Operation done successfully");
            reply.addProperty("merchantRefNumber", merchantRefNum);
            reply.addProperty("orderStatus", gateway.paid(merchantRefNum) ? "PAID" : "UNPAID");
            return Backend.raw(reply);
        });
        return gateway;
    }

    /** Test hook of Backend.markPaid: the order with this merchant reference is paid. */
    boolean markPaid(String merchantRefNum) {
        Order order = orders.get(merchantRefNum);
        if (order == null) return false;
        order.paid = true;
        return true;
    }

    /** The order with this merchant reference, or with this gateway reference number (the receipt checks by it). */
    private Order order(String reference) {
        Order order = orders.get(reference);
        if (order != null) return order;
        for (Order o : orders.values()) if (o.referenceNumber.equals(reference)) return o;
        return null;
    }

    private boolean paid(String merchantRefNum) {
        Order order = order(merchantRefNum);
        if (order != null) return order.paid;
        LcaEndpoints.Payment p = lca.payment(merchantRefNum);
        return p != null && p.paid;
    }

    /** The signature of these fields with the merchant's secure key, or null for an unknown merchant. */
    String sign(String merchantCode, String fields) {
        for (JsonElement e : store.table("gatewayMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("merchantCode").getAsString().equals(merchantCode)) {
                return sha256(fields + m.get("secureKey").getAsString());
            }
        }
        return null;
    }

    /** The refusal for an unknown merchant or a wrong signature, else null. */
    JsonObject refuse(String merchantCode, String expected, String signature) {
        if (expected == null) return status(UNKNOWN_MERCHANT, "Unknown merchant " + merchantCode);
        if (!expected.equals(signature)) return status(BAD_SIGNATURE, "The request signature does not match");
        return null;
    }

    static JsonObject status(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusDescription", description);
        return o;
    }

    /** Lowercase hex SHA-256 of the UTF-8 text. */
    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : hash) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new order the gateway keeps, unpaid, and its reply. */
    JsonObject newOrder(String merchant, String merchantRefNum, String amount, String method) {
        Order order = new Order(merchant, merchantRefNum,
                String.valueOf(900000000L + orders.size() + 1), amount, method);
        orders.put(merchantRefNum, order);
        JsonObject reply = status(OK, "Operation done successfully");
        reply.addProperty("referenceNumber", order.referenceNumber);
        reply.addProperty("merchantRefNumber", merchantRefNum);
        reply.addProperty("orderAmount", Double.parseDouble(amount));
        reply.addProperty("paymentAmount", Double.parseDouble(amount));
        reply.addProperty("paymentMethod", method);
        reply.addProperty("orderStatus", "UNPAID");
        return reply;
    }
}
