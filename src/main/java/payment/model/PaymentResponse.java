/*
 * Payment result on a BillResponse base with order and payment amounts, fees, interest, customer
 * contact details, references, status, a signature, a nested next action and a wallet QR string.
 * None of the fields has a SerializedName, so under Gson's default naming each JSON key equals the
 * field name; for example, "upFrontFees" fills upFrontFees.
 */
package payment.model;

public final class PaymentResponse extends BillResponse {

    private String authNumber;
    private String customerMail;
    private String customerMobile;
    private String customerName;
    private String customerProfileId;
    /**
     * All amounts are boxed Doubles that stay null when absent; unboxing them directly throws a
     * NullPointerException.
     */
    private Double zaltevexFees;
    private Double interestAmount;
    private String merchantRefNumber;
    private NextActionResponse nextAction;
    private Double orderAmount;
    private String orderStatus;
    private Double paymentAmount;
    private String paymentMethod;
    private Long paymentTime;
    private String referenceNumber;
    private String signature;
    private Double upFrontFees;
    private String walletQr;

    public final String getAuthNumber() {
        return this.authNumber;
    }

    public final String getCustomerMail() {
        return this.customerMail;
    }

    public final String getCustomerMobile() {
        return this.customerMobile;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getCustomerProfileId() {
        return this.customerProfileId;
    }

    public final Double getZaltevexFees() {
        return this.zaltevexFees;
    }

    public final Double getInterestAmount() {
        return this.interestAmount;
    }

    public final String getMerchantRefNumber() {
        return this.merchantRefNumber;
    }

    public final NextActionResponse getNextAction() {
        return this.nextAction;
    }

    public final Double getOrderAmount() {
        return this.orderAmount;
    }

    public final String getOrderStatus() {
        return this.orderStatus;
    }

    public final Double getPaymentAmount() {
        return this.paymentAmount;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final Long getPaymentTime() {
        return this.paymentTime;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final Double getUpFrontFees() {
        return this.upFrontFees;
    }

    public final String getWalletQr() {
        return this.walletQr;
    }

    /**
     * walletQr is the one field here with a setter, so it alone can be replaced after
     * deserialization; the setter stores the value with no check.
     */
    public final void setWalletQr(String walletQr) {
        this.walletQr = walletQr;
    }

}
