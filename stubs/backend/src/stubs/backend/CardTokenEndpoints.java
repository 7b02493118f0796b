// Local stand-in for the app's REST backend (tests and start runs only): the payment gateway's saving of a card.
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.YearMonth;

/**
 * Saving a customer's card at the payment gateway (the payment SDK's add-card and card
 * tokenization screens): POST cards/cardToken with {merchantCode, customerProfileId, cardNumber,
 * cardHolderName, expiryYear, expiryMonth, cvv, ..., signature = sha256(merchantCode +
 * customerProfileId + cardNumber + expiryYear + expiryMonth + cvv + key)}. A signed request with a
 * 16-digit number and an expiry not yet past adds the card to the customer's saved cards (the
 * gateway's list and delete, {@link PaymentGateway}, serve the other methods of the path) and
 * answers it; the stand-in asks no 3-D Secure step. Nothing is charged.
 */
final class CardTokenEndpoints {
    static final int INVALID_CARD = 9938;

    private CardTokenEndpoints() {
    }

    static void register(Backend b, PaymentGateway gateway) {
        String path = PaymentGateway.PATH + "cards/cardToken";
        Backend.Handler listAndDelete = b.handler(path);
        int[] saved = {0};
        b.route("GET,DELETE,POST", path, r -> {
            if (!r.method.equals("POST")) return listAndDelete.handle(r);
            String merchant = r.required("merchantCode");
            String profileId = r.required("customerProfileId");
            String number = r.required("cardNumber");
            String year = r.required("expiryYear");
            String month = r.required("expiryMonth");
            String cvv = r.required("cvv");
            JsonObject refused = gateway.refuse(merchant,
                    gateway.sign(merchant, merchant + profileId + number + year + month + cvv), r.str("signature"));
            if (refused != null) return Backend.raw(refused);
            if (!number.matches("\\d{16}")) {
                return Backend.raw(PaymentGateway.status(INVALID_CARD, "The card number is not valid"));
            }
            if (!month.matches("\\d{2}") || !year.matches("\\d{2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12
                    || YearMonth.of(2000 + Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now())) {
                return Backend.raw(PaymentGateway.status(INVALID_CARD, "The card has expired"));
            }
            JsonObject card = new JsonObject();
            card.addProperty("merchantCode", merchant);
            card.addProperty("customerProfileId", profileId);
            card.addProperty("token", "stand-in-saved-card-" + (++saved[0]));
            card.addProperty("brand", number.startsWith("4") ? "Visa Card" : number.startsWith("5") ? "MasterCard" : "Card");
            card.addProperty("firstSixDigits", number.substring(0, 6));
            card.addProperty("lastFourDigits", number.substring(12));
            card.addProperty("cardHolderName", r.str("cardHolderName"));
            card.addProperty("creationDate", System.currentTimeMillis());
            gateway.cards.add(card);
            JsonObject reply = PaymentGateway.status(PaymentGateway.OK, "Card saved successfully");
            reply.add("card", card);
            return Backend.raw(reply);
        });
    }
}
