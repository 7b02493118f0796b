/*
 * Immutable result of an installment plan check: type, reference numbers, a status code and
 * description, and the nested verification response. All are set once by the constructor and only
 * read afterwards.
 */
package payment.model;

public final class ValuInstallmentPlanResponse {

    private final String type;
    private final String referenceNumber;
    private final String merchantRefNumber;
    private final Integer statusCode;
    private final String statusDescription;
    private final InstallmentOptions valUCustomerVerificationResponse;

    /**
     * Stores each argument as given with no checks, so any of them may be null. statusCode is a
     * boxed Integer, so comparing it with == against another Integer compares references outside
     * the small cached range.
     */
    public ValuInstallmentPlanResponse(String type, String referenceNumber, String merchantRefNumber, Integer statusCode, String statusDescription, InstallmentOptions valUCustomerVerificationResponse) {
        this.type = type;
        this.referenceNumber = referenceNumber;
        this.merchantRefNumber = merchantRefNumber;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
        this.valUCustomerVerificationResponse = valUCustomerVerificationResponse;
    }

    public final String getMerchantRefNumber() {
        return this.merchantRefNumber;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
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

    public final InstallmentOptions getValUCustomerVerificationResponse() {
        return this.valUCustomerVerificationResponse;
    }

}
