/*
 * Holds a coupon record that Gson fills from JSON, with each field bound to the key named in its
 * annotation. No accessors are declared, so the values can only be reached by reflection.
 */
package payment.model;

public final class Coupon {
    @com.google.gson.annotations.SerializedName("amountBeforeDiscount")
    private double amountBeforeDiscount;
    @com.google.gson.annotations.SerializedName("couponCode")
    private String couponCode;
    @com.google.gson.annotations.SerializedName("couponExpiry")
    private String couponExpiry;
    @com.google.gson.annotations.SerializedName("discountAmount")
    private double discountAmount;
    @com.google.gson.annotations.SerializedName("fees")
    private double fees;
    @com.google.gson.annotations.SerializedName("giftDescription")
    private String giftDescription;
    @com.google.gson.annotations.SerializedName("transactionId")
    private int transactionId;
    @com.google.gson.annotations.SerializedName("type")
    private String type;
}
