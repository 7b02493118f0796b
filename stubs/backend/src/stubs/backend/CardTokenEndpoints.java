// Local stand-in for the app's REST backend (tests and start runs only): the payment gateway's saving of a card.
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

/**
 * Saving a customer's card at the payment gateway (the payment SDK's add-card and card
 * tokenization screens): POST cards/cardToken with {merchantCode, customerProfileId, cardNumber,
 * cardHolderName, expiryYear, expiryMonth, cvv, ..., signature = sha256(merchantCode +
 * customerProfileId + cardNumber + expiryYear + expiryMonth + cvv + key)}. A signed request with a
 * 16-digit number and an expiry not yet past adds the card to the customer's saved cards (the
 * gateway's list and delete, {@link PaymentGateway}, serve the other methods of the path) and
 * answers it. A request with a returnUrl (card tokenization) asks the card issuer's 3-D Secure check
 * first: the answer's nextAction.redirectUrl is a plain local page (cards/3ds/{reference}) whose
 * link, the customer's confirmation, leads back to the returnUrl with the saved card's token;
 * opening that page saves the card. Nothing is charged.
 */
final class CardTokenEndpoints {
    static final int INVALID_CARD = 9938;

    private CardTokenEndpoints() {
    }

    static void register(Backend b, PaymentGateway gateway) {
        String path = PaymentGateway.PATH + "cards/cardToken";
        Backend.Handler listAndDelete = b.handler(path);
        int[] saved = {0};
        int[] asked = {0};
        // the cards waiting for their 3-D Secure page, by its reference, with their return address
        Map<String, JsonObject> checking = new HashMap<>();
        Map<String, String> returnTo = new HashMap<>();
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
            String returnUrl = r.str("returnUrl");
            if (returnUrl != null) {
                String reference = String.valueOf(++asked[0]);
                checking.put(reference, card);
                returnTo.put(reference, returnUrl);
                JsonObject next = new JsonObject();
                next.addProperty("type", "THREE_D_SECURE");
                next.addProperty("redirectUrl", "https://" + r.headers.getFirst("Host") + "/" + path.replace("cardToken", "3ds/") + reference);
                JsonObject reply = PaymentGateway.status(PaymentGateway.OK, "Authenticate the card with its issuer");
                reply.add("nextAction", next);
                return Backend.raw(reply);
            }
            gateway.cards.add(card);
            JsonObject reply = PaymentGateway.status(PaymentGateway.OK, "Card saved successfully");
            reply.add("card", card);
            return Backend.raw(reply);
        });

        // the issuer's 3-D Secure page of a card waiting for it: opened, it saves the card
        b.route("GET", PaymentGateway.PATH + "cards/3ds/{id}", r -> {
            String reference = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject card = checking.remove(reference);
            if (card == null) throw new ApiError(404, "Not found");
            gateway.cards.add(card);
            String back = returnTo.remove(reference) + "?statusCode=200&statusDescription=Card+saved+successfully&token="
                    + card.get("token").getAsString() + "&lastFourDigits=" + card.get("lastFourDigits").getAsString()
                    + "&creationDate=" + card.get("creationDate").getAsLong();
            return Backend.page("<html><body><p>Card ending " + card.get("lastFourDigits").getAsString()
                    + ": confirm with your bank.</p><a href=\"" + back + "\">Confirm</a></body></html>");
        });
    }
}
