/*
 * Builds the Gson-mapped request header for a bill: merchant account, message code, a fixed type
 * tag, and a language code taken from the SDK's current language. The two-argument constructor
 * fills these fields. Sender and receiver codes stay null unless set afterwards.
 */
package payment.model;

import com.zaltevex.fawrypay.ZaltevexSdk;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class BillRequest {

    @SerializedName("language")
    private String language;

    @SerializedName("merchant")
    private Merchant merchant;

    /**
     * Gson reads and writes this field under the key exactly as written here, so the key must stay
     * unchanged even if the field is renamed.
     */
    @SerializedName("messagCode")
    private String messageCode;

    @SerializedName("recieverCode")
    private String receiverCode;

    @SerializedName("senderCode")
    private String senderCode;

    @SerializedName("type")
    private String type;

    public BillRequest() {
    }

    /**
     * Both arguments must be non-null, or Intrinsics throws before any field is set.
     */
    public BillRequest(String accountNo, String messageCode) {
        Intrinsics.checkNotNullParameter(accountNo, "accountNo");
        Intrinsics.checkNotNullParameter(messageCode, "messageCode");
        this.merchant = new Merchant(accountNo);
        this.type = "BillRequestDataModel";
        this.messageCode = messageCode;
        // Reads the SDK language once, at construction: ENGLISH gives "en-gb" and any other value
        // gives "ar-gb". Later language changes do not update an existing request.
        this.language = ZaltevexSdk.INSTANCE.getLanguage() == ZaltevexSdk.Languages.ENGLISH ? "en-gb" : "ar-gb";
    }

    public final String getLanguage() {
        return this.language;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final String getMessageCode() {
        return this.messageCode;
    }

    public final String getReceiverCode() {
        return this.receiverCode;
    }

    public final String getSenderCode() {
        return this.senderCode;
    }

    public final String getType() {
        return this.type;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public final void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public final void setReceiverCode(String receiverCode) {
        this.receiverCode = receiverCode;
    }

    public final void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
