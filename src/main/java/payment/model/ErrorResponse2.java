/*
 * Read-only Gson-mapped error body holding codes, an error id, a status number, a description, and
 * English and Arabic messages. With no setters and no explicit constructor, its fields are set
 * only through deserialization.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse2 {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("errorCode")
    private String errorCode;

    /**
     * Read from JSON key errorId and exposed as getErrorID.
     */
    @SerializedName("errorId")
    private String errorID;

    @SerializedName("messageAr")
    private String messageAr;

    @SerializedName("messageEn")
    private String messageEn;

    /**
     * Kept as a string, so numeric comparisons need the caller to parse it.
     */
    @SerializedName("statusNumber")
    private String statusNumber;

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorID() {
        return this.errorID;
    }

    public final String getMessageAr() {
        return this.messageAr;
    }

    public final String getMessageEn() {
        return this.messageEn;
    }

    public final String getStatusNumber() {
        return this.statusNumber;
    }
}
