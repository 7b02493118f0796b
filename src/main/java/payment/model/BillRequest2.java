/*
 * Request body that can carry bill data, customer data, a coupon validation request, an
 * installment plan and a string of anonymous payment parameters on top of what BillRequest holds.
 * Every extra field starts null and is filled through its setter, so a caller sets only the parts
 * a given call needs.
 */
package payment.model;

public final class BillRequest2 extends BillRequest {

    /**
     * The annotation string is matched against the JSON key character for character, so it must
     * stay spelled exactly as it is even though the Java field name differs.
     */
    @com.google.gson.annotations.SerializedName("anonymousPaymentMigsResquestParameters")
    private String anonymousParams;
    @com.google.gson.annotations.SerializedName("billData")
    private BillPaymentRequest bill;
    @com.google.gson.annotations.SerializedName("couponValidationRequest")
    private Coupon couponValidationRequest;
    @com.google.gson.annotations.SerializedName("customerData")
    private CustomerProfile customerData;
    @com.google.gson.annotations.SerializedName("installmentPlanModel")
    private InstallmentPlanHolder installmentPlanModel;

    /**
     * Leaves all five fields of this class null; with default settings Gson writes no key for a
     * null field.
     */
    public BillRequest2() {}

    public BillRequest2(String accountNo, String messageCode) {
        super(accountNo, messageCode);
    }

    public final String getAnonymousParams() {
        return this.anonymousParams;
    }

    public final BillPaymentRequest getBill() {
        return this.bill;
    }

    public final Coupon getCouponValidationRequest() {
        return this.couponValidationRequest;
    }

    public final CustomerProfile getCustomerData() {
        return this.customerData;
    }

    public final InstallmentPlanHolder getInstallmentPlanModel() {
        return this.installmentPlanModel;
    }

    public final void setAnonymousParams(String anonymousParams) {
        this.anonymousParams = anonymousParams;
    }

    public final void setBill(BillPaymentRequest billPaymentRequest) {
        this.bill = billPaymentRequest;
    }

    public final void setCouponValidationRequest(Coupon coupon) {
        this.couponValidationRequest = coupon;
    }

    public final void setCustomerData(CustomerProfile customerProfile) {
        this.customerData = customerProfile;
    }

    public final void setInstallmentPlanModel(InstallmentPlanHolder installmentPlanHolder) {
        this.installmentPlanModel = installmentPlanHolder;
    }

}
