/*
 * Read-only view of one charge line: nearly every value, including price, quantity and dimensions,
 * is returned as a String that callers must parse, while tax is the only Double.
 */
package payment.model;

import java.util.ArrayList;

public interface ChargeItem {
   /**
    * Add-ons are ChargeItems themselves, so each may carry its own add-ons in turn.
    */
   ArrayList<ChargeItem> getZaltevexItemAddons();

   String getZaltevexCollectionCode();

   String getZaltevexItemDescription();

   String getZaltevexItemEarningRuleID();

   String getZaltevexItemEarningRules();

   String getZaltevexItemHeight();

   String getZaltevexItemId();

   String getZaltevexItemImageUrl();

   String getZaltevexItemLength();

   String getZaltevexItemOriginalPrice();

   String getZaltevexItemPrice();

   String getZaltevexItemQuantity();

   String[] getZaltevexItemReservationCodes();

   String getZaltevexItemSKU();

   String getZaltevexItemSpecialRequest();

   String getZaltevexItemVariantCode();

   String getZaltevexItemWeight();

   String getZaltevexItemWidth();

   String getLineAmount();

   String getRequiredImagePath();

   String getRequiredTextValue();

   Double getTaxForBillItem();
}
