/*
 * Carries the body of a purchase request: the language, an optional coupon, the partner id, the
 * line items and the total amount. Gson serializes each field under its annotated key. The
 * constructor sets all five fields at once, and the setters let a caller change any of them before
 * serialization.
 */
package payment.model;

import java.util.List;

public final class PurchaseRequest {

    @com.google.gson.annotations.SerializedName("coupon")
    private String coupon;

    @com.google.gson.annotations.SerializedName("language")
    private String language;

    @com.google.gson.annotations.SerializedName("partnerId")
    private String partnerId;

    /**
     * The total is passed in directly; nothing here computes it from purchaseItems, so the two can
     * disagree.
     */
    @com.google.gson.annotations.SerializedName("purchaseAmount")
    private double purchaseAmount;

    /**
     * The wildcard lets a list of any BillLineItem subtype be passed in without copying.
     */
    @com.google.gson.annotations.SerializedName("purchaseItems")
    private List<? extends BillLineItem> purchaseItems;

    /**
     * The argument order (language, coupon, partnerId) differs from the field order, so swapping
     * two String arguments still compiles but fills the wrong keys.
     */
    public PurchaseRequest(String language, String coupon, String partnerId, List<? extends BillLineItem> purchaseItems, double purchaseAmount) {
        this.language = language;
        this.coupon = coupon;
        this.partnerId = partnerId;
        // Keeps the caller's list reference, so any later change to that list shows up in this
        // request when it is serialized.
        this.purchaseItems = purchaseItems;
        this.purchaseAmount = purchaseAmount;
    }

    public final String getCoupon() {
        return this.coupon;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final double getPurchaseAmount() {
        return this.purchaseAmount;
    }

    public final List<BillLineItem> getPurchaseItems() {
        // An unchecked cast from the wildcard type; erasure means no element is checked at
        // runtime.
        return (List<BillLineItem>) this.purchaseItems;
    }

    public final void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPurchaseAmount(double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public final void setPurchaseItems(List<? extends BillLineItem> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }
}
