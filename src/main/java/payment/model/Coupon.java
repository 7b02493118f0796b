package payment.model;

/**
 * No accessors are declared. Primitive fields read 0 until assigned, unlike the strings.
 */
public final class Coupon {
    @rg.b_2("amountBeforeDiscount")
    private double amountBeforeDiscount;
    @rg.b_2("couponCode")
    private String couponCode;
    @rg.b_2("couponExpiry")
    private String couponExpiry;
    @rg.b_2("discountAmount")
    private double discountAmount;
    @rg.b_2("fees")
    private double fees;
    @rg.b_2("giftDescription")
    private String giftDescription;
    @rg.b_2("transactionId")
    private int transactionId;
    @rg.b_2("type")
    private String type;
}
