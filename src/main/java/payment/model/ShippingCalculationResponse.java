/*
 * Shipping quote on a BillResponse base: a shipping fee, a cash-on-delivery extra fee and a list
 * of couriers kept as untyped objects.
 */
package payment.model;

import java.util.List;

public final class ShippingCalculationResponse extends BillResponse {

    /**
     * Fees are ints: Gson accepts 15 or 15.0 but fails on 15.5, and an absent key gives 0.
     */
    @com.google.gson.annotations.SerializedName("cashOnDeliveryExtraFees")
    private int cashOnDeliveryExtraFees;
    @com.google.gson.annotations.SerializedName("couriers")
    private List<Object> couriers;
    @com.google.gson.annotations.SerializedName("shippingFees")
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
