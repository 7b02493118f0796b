/*
 * Request body that adds a nested "billData" object and a "customerData" object to the account
 * number and message code handed to the BillRequest superclass. The constructor sets all four
 * values, and the setters let either nested object be replaced before the request is serialized.
 */
package payment.model;

public final class BillPaymentRequest2 extends BillRequest {

    @com.google.gson.annotations.SerializedName("billData")
    private BillPaymentRequest bill;
    @com.google.gson.annotations.SerializedName("customerData")
    private CustomerProfile customerData;

    public BillPaymentRequest2(String accountNumber, String messageCode, BillPaymentRequest bill, CustomerProfile customerData) {
        super(accountNumber, messageCode);
        this.bill = bill;
        this.customerData = customerData;
    }

    public final BillPaymentRequest getBill() {
        return this.bill;
    }

    public final CustomerProfile getCustomerData() {
        return this.customerData;
    }

    public final void setBill(BillPaymentRequest billPaymentRequest) {
        this.bill = billPaymentRequest;
    }

    public final void setCustomerData(CustomerProfile customerProfile) {
        this.customerData = customerProfile;
    }

}
