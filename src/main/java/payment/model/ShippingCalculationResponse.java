package payment.model;

import java.util.List;

/**
 * The fees are ints here, while PaymentResultResponse holds doubles for the same names.
 */
public final class ShippingCalculationResponse extends BillResponse {

    @rg.b_2("cashOnDeliveryExtraFees")
    private int cashOnDeliveryExtraFees;
    /**
     * Untyped elements, so callers must cast each courier. The list may be null.
     */
    @rg.b_2("couriers")
    private List<Object> couriers;
    @rg.b_2("shippingFees")
    private int shippingFees;

    public final int getCashOnDeliveryExtraFees() {
        return this.cashOnDeliveryExtraFees;
    }

    public final List<Object> getCouriers() {
        return this.couriers;
    }

    public final int getShippingFees() {
        return this.shippingFees;
    }

}
