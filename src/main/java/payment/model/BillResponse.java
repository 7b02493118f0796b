/*
 * Gson-mapped reply to a bill request. It carries the same header fields as BillRequest plus
 * status code, status description, reason, description and request id. Only statusCode and
 * statusDescription have setters, so code can overwrite the status but none of the other fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;

public class BillResponse {

    @SerializedName("description")
    private String description;

    @SerializedName("merchant")
    private Merchant merchant;

    @SerializedName("messagCode")
    private String messageCode;

    @SerializedName("reason")
    private String reason;

    @SerializedName("recieverCode")
    private String receiverCode;

    @SerializedName("requestUID")
    private String requestUID;

    @SerializedName("senderCode")
    private String senderCode;

    /**
     * Boxed Integer, so it is null when the reply has no statusCode; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("statusDescription")
    private String statusDescription;

    @SerializedName("type")
    private String type;

    public final String getDescription() {
        return this.description;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final String getMessageCode() {
        return this.messageCode;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getReceiverCode() {
        return this.receiverCode;
    }

    public final String getRequestUID() {
        return this.requestUID;
    }

    public final String getSenderCode() {
        return this.senderCode;
    }

    public final Integer getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusDescription() {
        return this.statusDescription;
    }

    public final String getType() {
        return this.type;
    }

    public final void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public final void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
}
