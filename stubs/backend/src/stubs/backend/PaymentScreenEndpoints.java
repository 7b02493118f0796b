// Local stand-in for the app's REST backend (tests and start runs only): the payment gateway's answers to the SDK's payment screen.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The payment gateway stand-in's side for the SDK's payment screen, under the SDK's API path: the
 * merchant's info (service/, GetMerchantInfoRq: the payment methods it takes) for a merchant the
 * gateway knows, and the wallet's QR code as the gateway sends it (a PNG data URI; here the
 * order's reference drawn as a grid of its hash, not a readable QR code). Other service requests
 * answer unsupported. Billing: the orders themselves stay with {@link PaymentGateway}, UNPAID.
 */
final class PaymentScreenEndpoints {
    /** The methods every known merchant takes: code, name (the wallet second, where the screen's wallet row expects it). */
    private static final String[][] METHODS = {
        {"PayUsingCC", "Credit card"}, {"MWALLET", "Mobile wallet"}, {"PayAtZaltevex", "Pay at Zaltevex"},
        {"VALU", "valU"}, {"SOUHOOLA", "Souhoola"}, {"Forsa", "Forsa"}};

    private PaymentScreenEndpoints() {
    }

    static void register(Backend b) {
        // {messagCode, merchant: {accountNumber}, ...} -> GetMerchantInfoRq: {statusCode, paymentMethods, accountTypeDataModels}
        b.route("POST", PaymentGateway.PATH + "service/", r -> {
            String code = r.str("messagCode");
            if (!"GetMerchantInfoRq".equals(code)) {
                return Backend.raw(PaymentGateway.status(PaymentGateway.UNSUPPORTED, "This service is not taken here"));
            }
            String merchant = null;
            String text = r.str("merchant");
            if (text != null) {
                JsonElement m = JsonParser.parseString(text).getAsJsonObject().get("accountNumber");
                if (m != null && !m.isJsonNull()) merchant = m.getAsString();
            }
            if (b.gateway.sign(merchant, "") == null) {
                return Backend.raw(PaymentGateway.status(PaymentGateway.UNKNOWN_MERCHANT, "Unknown merchant " + merchant));
            }
            JsonObject reply = PaymentGateway.status(PaymentGateway.OK, "Operation done successfully");
            JsonArray methods = new JsonArray();
            for (int i = 0; i < METHODS.length; i++) {
                JsonObject method = new JsonObject();
                method.addProperty("id", i + 1);
                method.addProperty("code", METHODS[i][0]);
                method.addProperty("name", METHODS[i][1]);
                method.addProperty("enable", true);
                method.addProperty("fixedFees", 0.0);
                methods.add(method);
            }
            reply.add("paymentMethods", methods);
            reply.add("accountTypeDataModels", new JsonArray());
            return Backend.raw(reply);
        });
    }

    /** The wallet's code for an order, as the gateway answers it: "data:image/png;base64," and the image. */
    static String walletQr(String referenceNumber) {
        byte[] hash = PaymentGateway.sha256(referenceNumber).getBytes(StandardCharsets.US_ASCII);
        BufferedImage image = new BufferedImage(21, 21, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 21; y++) {
            for (int x = 0; x < 21; x++) {
                boolean dark = (hash[(y * 21 + x) % hash.length] & (1 << (x % 5))) != 0;
                image.setRGB(x, y, (dark ? Color.BLACK : Color.WHITE).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
