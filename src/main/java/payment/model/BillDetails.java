/*
 * Gson-mapped bill amount, billing account, type code, expiry and merchant reference. It declares
 * no methods, so these private fields can be set or read only by reflection, as Gson does.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;

public final class BillDetails {

    @SerializedName("billAmount")
    private double billAmount;

    @SerializedName("billingAcct")
    private String billingAccount;

    @SerializedName("billTypeCode")
    private int billTypeCode;

    @SerializedName("expiryDate")
    private long expiryDate;

    @SerializedName("merchantRefNum")
    private String merchantRefNum;
}
