/*
 * Merchant setup reply on a BillResponse base: account type info and models, the merchant's own
 * data nested as MerchantData2, the payment methods offered, a shipping status string and a
 * Boolean flag. Only getters exist, so the fields hold whatever deserialization put there.
 */
package payment.model;

import java.util.ArrayList;

public final class MerchantData extends BillResponse {

    @com.google.gson.annotations.SerializedName("accTypesInfo")
    private AccTypesInfo accTypesInfo;
    @com.google.gson.annotations.SerializedName("accountTypeDataModels")
    private ArrayList<AccountTypeDataModel> accountTypeDataModels;
    /**
     * A Boolean rather than a boolean, so an absent key gives null, which is neither true nor
     * false; test with Boolean.TRUE.equals(...) to avoid an unboxing NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("cyberSourceEnabled")
    private Boolean cyberSourceEnabled;
    @com.google.gson.annotations.SerializedName("merchantDataModel")
    private MerchantData2 merchantDataModel;
    @com.google.gson.annotations.SerializedName("paymentMethods")
    private ArrayList<PaymentMethod> paymentMethods;
    @com.google.gson.annotations.SerializedName("shippingStatus")
    private String shippingStatus;

    public final AccTypesInfo getAccTypesInfo() {
        return this.accTypesInfo;
    }

    public final ArrayList<AccountTypeDataModel> getAccountTypeDataModels() {
        return this.accountTypeDataModels;
    }

    public final Boolean getCyberSourceEnabled() {
        return this.cyberSourceEnabled;
    }

    public final MerchantData2 getMerchantDataModel() {
        return this.merchantDataModel;
    }

    public final ArrayList<PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }

    public final String getShippingStatus() {
        return this.shippingStatus;
    }

}
