package payment.model;

import java.util.ArrayList;

/**
 * The list getters hand out the stored ArrayLists, so edits by a caller are shared with this
 * object.
 */
public final class MerchantData extends BillResponse {

    @rg.b_2("accTypesInfo")
    private AccTypesInfo accTypesInfo;
    @rg.b_2("accountTypeDataModels")
    private ArrayList<AccountTypeDataModel> accountTypeDataModels;
    /**
     * A null Boolean means no value was present. Test with Boolean.TRUE.equals rather than
     * unboxing, to avoid NullPointerException.
     */
    @rg.b_2("cyberSourceEnabled")
    private Boolean cyberSourceEnabled;
    @rg.b_2("merchantDataModel")
    private MerchantData2 merchantDataModel;
    @rg.b_2("paymentMethods")
    private ArrayList<PaymentMethod> paymentMethods;
    @rg.b_2("shippingStatus")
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
