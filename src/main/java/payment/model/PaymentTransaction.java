package payment.model;

/**
 * Several field names differ from their annotation strings, for example authID and "authId",
 * billingAccount and "billingAcct", fcrn and "fCRN". No accessors are declared.
 */
public final class PaymentTransaction {
    @rg.b_2("amount")
    private double amount;
    @rg.b_2("authId")
    private String authID;
    @rg.b_2("bankPaymentId")
    private String bankPaymentId;
    @rg.b_2("billingAcct")
    private String billingAccount;
    @rg.b_2("customerProperties")
    private CustomerProperties customerProperties;
    @rg.b_2("zaltevexPaymentId")
    private String zaltevexPaymentId;
    @rg.b_2("fCRN")
    private String fcrn;
    @rg.b_2("gatewayPaymentId")
    private String gatewayPaymentId;
    @rg.b_2("migsTransactionNumber")
    private String migsTransactionNumber;
    @rg.b_2("paymentMethodCode")
    private String paymentMethodCode;
    @rg.b_2("status")
    private String status;
    @rg.b_2("transactionCreationDate")
    private long trxCreationDate;
}
