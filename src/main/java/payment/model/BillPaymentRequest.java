/*
 * Carries a bill payment's line items, currency, delivery type, merchant reference, payment
 * method, total and wallet account as Gson-mapped fields. It also computes the cost of its own
 * items from their string prices and quantities. That computed cost is independent of the stored
 * totalAmount string, and nothing here compares the two.
 */
package payment.model;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BillPaymentRequest {

    @SerializedName("billItems")
    private ArrayList<BillLineItem> billItems;

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("deliveryType")
    private String deliveryType;

    @SerializedName("merchantRefNum")
    private String merchantRefNum;

    @SerializedName("paymentMethod")
    private PaymentMethod paymentMethod;

    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("walletAccount")
    private String walletAccount;

    public BillPaymentRequest() {
    }

    /**
     * Intrinsics throws if billItems is null; otherwise the list is stored by reference.
     */
    public BillPaymentRequest(ArrayList<BillLineItem> billItems) {
        Intrinsics.checkNotNullParameter(billItems, "billItems");
        this.billItems = billItems;
    }

    public final ArrayList<BillLineItem> getBillItems() {
        return this.billItems;
    }

    /**
     * For each item, adds quantity times price, then adds quantity times price for each of its
     * addons. Example: an item with price "10" and quantity "2", plus one addon with quantity "1"
     * and price "3.5", gives 20 + 3.5 = 23.5. Returns 0.0 when billItems is null or empty.
     */
    public final double getBillItemsCost() {
        ArrayList<BillLineItem> items = this.billItems;
        double totalCost = 0.0d;
        if (items != null) {
            for (BillLineItem billLineItem : items) {
                // Values that fail to parse are ignored
                try {
                    // String.valueOf turns a null price into the text "null", which Double.valueOf
                    // rejects, so such items fall into the catch and add nothing.
                    double price = Double.valueOf(String.valueOf(billLineItem.getZaltevexItemPrice())).doubleValue();
                    Double quantity = Double.valueOf(String.valueOf(billLineItem.getZaltevexItemQuantity()));
                    Intrinsics.checkNotNullExpressionValue(quantity, "java.lang.Double.valueOf…g()\n                    )");
                    // The item's own amount is added before its addons are read. If an addon later
                    // in this block fails, this amount and any addons already added stay in the
                    // total, while the remaining addons are skipped.
                    totalCost += quantity.doubleValue() * price;
                    if (billLineItem.getZaltevexItemAddons() != null) {
                        ArrayList<ChargeItem> zaltevexItemAddons = billLineItem.getZaltevexItemAddons();
                        // A null list throws here and is caught below; the outer null test already
                        // prevents that on this path.
                        Intrinsics.checkNotNull(zaltevexItemAddons);
                        if (zaltevexItemAddons.size() > 0) {
                            ArrayList<ChargeItem> itemAddons = billLineItem.getZaltevexItemAddons();
                            Intrinsics.checkNotNull(itemAddons);
                            Iterator<ChargeItem> it = itemAddons.iterator();
                            while (it.hasNext()) {
                                ChargeItem addon = it.next();
                                String zaltevexItemQuantity = addon.getZaltevexItemQuantity();
                                Intrinsics.checkNotNull(zaltevexItemQuantity);
                                // Addon quantities go through Integer.parseInt, so a value such as
                                // "1.5" throws here, even though the item quantity above is parsed
                                // as a Double.
                                double addonQuantity = (double) Integer.parseInt(zaltevexItemQuantity);
                                String zaltevexItemPrice = addon.getZaltevexItemPrice();
                                Intrinsics.checkNotNull(zaltevexItemPrice);
                                totalCost += addonQuantity * Double.parseDouble(zaltevexItemPrice);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return totalCost;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getDeliveryType() {
        return this.deliveryType;
    }

    public final String getMerchantRefNum() {
        return this.merchantRefNum;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final String getWalletAccount() {
        return this.walletAccount;
    }

    public final void setBillItems(ArrayList<BillLineItem> billItems) {
        this.billItems = billItems;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public final void setMerchantRefNum(String merchantRefNum) {
        this.merchantRefNum = merchantRefNum;
    }

    public final void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final void setWalletAccount(String walletAccount) {
        this.walletAccount = walletAccount;
    }
}
