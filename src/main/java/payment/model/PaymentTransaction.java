/*
 * Holds a payment transaction record that Gson reads from JSON: the amount, payment method code,
 * status, creation time and several gateway and bank identifiers. No accessors are declared, so
 * the fields are reached only by reflection.
 */
package payment.model;

public final class PaymentTransaction {
    @com.google.gson.annotations.SerializedName("amount")
    private double amount;
    /**
     * The Java field name differs from the JSON key; Gson matches on the annotation value
     * "authId", not on the field name.
     */
    @com.google.gson.annotations.SerializedName("authId")
    private String authID;
    @com.google.gson.annotations.SerializedName("bankPaymentId")
    private String bankPaymentId;
    @com.google.gson.annotations.SerializedName("billingAcct")
    private String billingAccount;
    /**
     * Gson deserializes this nested object recursively; it stays null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("customerProperties")
    private CustomerProperties customerProperties;
    @com.google.gson.annotations.SerializedName("zaltevexPaymentId")
    private String zaltevexPaymentId;
    /**
     * The JSON key is case-sensitive, so only "fCRN" fills this field.
     */
    @com.google.gson.annotations.SerializedName("fCRN")
    private String fcrn;
    @com.google.gson.annotations.SerializedName("gatewayPaymentId")
    private String gatewayPaymentId;
    @com.google.gson.annotations.SerializedName("migsTransactionNumber")
    private String migsTransactionNumber;
    @com.google.gson.annotations.SerializedName("paymentMethodCode")
    private String paymentMethodCode;
    @com.google.gson.annotations.SerializedName("status")
    private String status;
    /**
     * Stored as a long; a missing key leaves it 0.
     */
    @com.google.gson.annotations.SerializedName("transactionCreationDate")
    private long trxCreationDate;
}
