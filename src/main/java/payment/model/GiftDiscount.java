package payment.model;

import java.util.List;

public final class GiftDiscount extends ResponseBase {
    @rg.b_2("discountAmount")
    private double discountAmount;
    @rg.b_2("giftDescription")
    private String giftDescription;
    @rg.b_2("matchedItems")
    private List<BillLineItem> matchedItems;

    public final double getDiscountAmount() {
        return this.discountAmount;
    }

    public final String getGiftDescription() {
        return this.giftDescription;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    public final List<BillLineItem> getMatchedItems() {
        return this.matchedItems;
    }
}
