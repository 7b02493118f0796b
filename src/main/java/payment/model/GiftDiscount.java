/*
 * A gift discount response that Gson reads from JSON: the discount amount, a description, and the
 * bill items the discount matched.
 */
package payment.model;

import java.util.List;

public final class GiftDiscount extends ResponseBase {
    @com.google.gson.annotations.SerializedName("discountAmount")
    private double discountAmount;
    @com.google.gson.annotations.SerializedName("giftDescription")
    private String giftDescription;
    /**
     * Null when the response has no matchedItems key.
     */
    @com.google.gson.annotations.SerializedName("matchedItems")
    private List<BillLineItem> matchedItems;

    public final double getDiscountAmount() {
        return this.discountAmount;
    }

    public final String getGiftDescription() {
        return this.giftDescription;
    }

    public final List<BillLineItem> getMatchedItems() {
        return this.matchedItems;
    }
}
