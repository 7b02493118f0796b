/*
 * Models one billed item and its optional add-on items as Gson-mapped fields, mostly strings. The
 * item is exposed both through plain getters and setters and through the ChargeItem getters,
 * several of which return the same field under two names. Callers build it in one of three ways:
 * empty, with all twenty constructor values, or with only id, description, quantity and price. In
 * the last case the bitmask constructor clears the rest and gives addons a fresh empty list.
 * Prices, quantities and sizes stay strings, and BillPaymentRequest parses price and quantity when
 * it totals the items.
 */
package payment.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Discount value, length and price after discount have no constructor parameter or setter, so they
 * get values only when Gson fills them from JSON.
 */
public class BillLineItem implements ChargeItem {

    @SerializedName("addons")
    private ArrayList<ChargeItem> addons;

    @SerializedName("collectionCode")
    private String collectionCode;

    @SerializedName("description")
    private String description;

    @SerializedName("discountValue")
    private String discountValue;

    @SerializedName("earningRuleId")
    private String earningRuleId;

    @SerializedName("height")
    private String height;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("itemId")
    private String itemId;

    @SerializedName("itemSKU")
    private String itemSKU;

    @SerializedName("length")
    private String length;

    /**
     * Gson maps the JSON key lineAmount to this field, so the getter and setter names
     * (lineAmountForItem) differ from the wire name.
     */
    @SerializedName("lineAmount")
    private String lineAmountForItem;

    @SerializedName("originalPrice")
    private String originalPrice;

    @SerializedName("price")
    private String price;

    @SerializedName("priceAfterDiscount")
    private String priceAfterDiscount;

    @SerializedName("quantity")
    private String quantity;

    /**
     * Read from JSON key requiredImagePath; getRequiredImagePath and getRequiredImgPath both
     * return it.
     */
    @SerializedName("requiredImagePath")
    private String requiredImgPath;

    /**
     * Read from JSON key requiredTextValue; getRequiredTextValue and getRequiredTxtValue both
     * return it.
     */
    @SerializedName("requiredTextValue")
    private String requiredTxtValue;

    @SerializedName("reservationCodes")
    private String[] reservationCodes;

    @SerializedName("specialRequest")
    private String specialRequest;
    /**
     * Without a SerializedName, Gson uses the field name tax as the JSON key; the boxed Double
     * stays null when no tax is supplied.
     */
    private Double tax;

    @SerializedName("variantCode")
    private String variantCode;

    @SerializedName("weight")
    private String weight;

    @SerializedName("width")
    private String width;

    public BillLineItem() {
    }

    /**
     * Assigns each argument as given, including null. The addons list and the reservationCodes
     * array are stored by reference, not copied.
     */
    public BillLineItem(String itemId, String description, String quantity, String price, String originalPrice, String width, String height, String weight, String variantCode, String[] reservationCodes, String earningRuleId, String imageUrl, String specialRequest, ArrayList<ChargeItem> addons, String collectionCode, String itemSKU, Double tax, String requiredImgPath, String requiredTxtValue, String lineAmountForItem) {
        this.itemId = itemId;
        this.itemSKU = itemSKU;
        this.description = description;
        this.quantity = quantity;
        this.price = price;
        this.originalPrice = originalPrice;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.variantCode = variantCode;
        this.earningRuleId = earningRuleId;
        this.reservationCodes = reservationCodes;
        this.imageUrl = imageUrl;
        this.specialRequest = specialRequest;
        this.addons = addons;
        this.collectionCode = collectionCode;
        this.tax = tax;
        this.requiredImgPath = requiredImgPath;
        this.requiredTxtValue = requiredTxtValue;
        this.lineAmountForItem = lineAmountForItem;
    }

    /**
     * An item with only its id, description, quantity and price; the rest default as in the masked
     * constructor.
     */
    public BillLineItem(String itemId, String description, String quantity, String price) {
        // The mask 1048560 equals 2^20 - 16, so the bits valued 16 through 524288 are set and the
        // bits 1, 2, 4 and 8 are clear. As a result itemId, description, quantity and price pass
        // through unchanged, and the sixteen later arguments become null, except addons (bit
        // 8192), which becomes a new empty ArrayList. The final null fills the marker slot, which
        // is what selects the masked constructor.
        this(itemId, description, quantity, price, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048560, null);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public BillLineItem(String itemId, String description, String quantity, String price, String originalPrice, String width, String height, String weight, String variantCode, String[] reservationCodes, String earningRuleId, String imageUrl, String specialRequest, ArrayList addons, String collectionCode, String itemSKU, Double tax, String requiredImgPath, String requiredTxtValue, String lineAmountForItem, int defaultsMask, DefaultConstructorMarker marker) {
        // Argument k, counting from zero, is tested with bit 1 << k; for example, originalPrice at
        // position 4 is tested with 16. itemId, quantity and price have no test, so bits 1, 4 and
        // 8 change nothing, and marker is never read. Example: mask 8194 (8192 + 2) sets
        // description to null and replaces addons with an empty list, keeping every other
        // argument.
        this(itemId, (defaultsMask & 2) != 0 ? null : description, quantity, price, (defaultsMask & 16) != 0 ? null : originalPrice, (defaultsMask & 32) != 0 ? null : width, (defaultsMask & 64) != 0 ? null : height, (defaultsMask & 128) != 0 ? null : weight, (defaultsMask & 256) != 0 ? null : variantCode, (defaultsMask & 512) != 0 ? null : reservationCodes, (defaultsMask & 1024) != 0 ? null : earningRuleId, (defaultsMask & 2048) != 0 ? null : imageUrl, (defaultsMask & 4096) != 0 ? null : specialRequest, (defaultsMask & 8192) != 0 ? new ArrayList() : addons, (defaultsMask & 16384) != 0 ? null : collectionCode, (defaultsMask & 32768) != 0 ? null : itemSKU, (defaultsMask & 65536) != 0 ? null : tax, (defaultsMask & 131072) != 0 ? null : requiredImgPath, (defaultsMask & 262144) != 0 ? null : requiredTxtValue, (defaultsMask & 524288) != 0 ? null : lineAmountForItem);
    }

    /**
     * Returns the stored list itself, so edits through it change this item and what
     * BillPaymentRequest.getBillItemsCost later sums; it is null if the item was built or
     * deserialized with null addons.
     */
    public final ArrayList<ChargeItem> getAddons() {
        return this.addons;
    }

    public final String getCollectionCode() {
        return this.collectionCode;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDiscountValue() {
        return this.discountValue;
    }

    public final String getEarningRuleId() {
        return this.earningRuleId;
    }

    @Override
    public String getZaltevexCollectionCode() {
        return this.collectionCode;
    }

    @Override
    public ArrayList<ChargeItem> getZaltevexItemAddons() {
        return this.addons;
    }

    @Override
    public String getZaltevexItemDescription() {
        return this.description;
    }

    @Override
    public String getZaltevexItemEarningRuleID() {
        return this.earningRuleId;
    }

    /**
     * Returns earningRuleId, the same value as getZaltevexItemEarningRuleID; this class has no
     * separate rules field.
     */
    @Override
    public String getZaltevexItemEarningRules() {
        return this.earningRuleId;
    }

    @Override
    public String getZaltevexItemHeight() {
        return this.height;
    }

    @Override
    public String getZaltevexItemId() {
        return this.itemId;
    }

    @Override
    public String getZaltevexItemImageUrl() {
        return this.imageUrl;
    }

    /**
     * length is set only from JSON, so this returns null for items built by the constructors here.
     */
    @Override
    public String getZaltevexItemLength() {
        return this.length;
    }

    @Override
    public String getZaltevexItemOriginalPrice() {
        return this.originalPrice;
    }

    /**
     * Returns the raw price string; getBillItemsCost parses it with Double.valueOf and skips the
     * item if parsing fails.
     */
    @Override
    public String getZaltevexItemPrice() {
        return this.price;
    }

    @Override
    public String getZaltevexItemQuantity() {
        return this.quantity;
    }

    @Override
    public String[] getZaltevexItemReservationCodes() {
        return this.reservationCodes;
    }

    @Override
    public String getZaltevexItemSKU() {
        return this.itemSKU;
    }

    @Override
    public String getZaltevexItemSpecialRequest() {
        return this.specialRequest;
    }

    @Override
    public String getZaltevexItemVariantCode() {
        return this.variantCode;
    }

    @Override
    public String getZaltevexItemWeight() {
        return this.weight;
    }

    @Override
    public String getZaltevexItemWidth() {
        return this.width;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getItemSKU() {
        return this.itemSKU;
    }

    public final String getLength() {
        return this.length;
    }

    /**
     * ChargeItem view of lineAmountForItem, the value stored under JSON key lineAmount.
     */
    @Override
    public String getLineAmount() {
        return this.lineAmountForItem;
    }

    public final String getLineAmountForItem() {
        return this.lineAmountForItem;
    }

    public final String getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPriceAfterDiscount() {
        return this.priceAfterDiscount;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    @Override
    public String getRequiredImagePath() {
        return this.requiredImgPath;
    }

    public final String getRequiredImgPath() {
        return this.requiredImgPath;
    }

    @Override
    public String getRequiredTextValue() {
        return this.requiredTxtValue;
    }

    public final String getRequiredTxtValue() {
        return this.requiredTxtValue;
    }

    /**
     * Returns the stored array, not a copy, so changes by the caller reach this item.
     */
    public final String[] getReservationCodes() {
        return this.reservationCodes;
    }

    public final String getSpecialRequest() {
        return this.specialRequest;
    }

    public final Double getTax() {
        return this.tax;
    }

    /**
     * Same value as getTax; null when no tax was supplied.
     */
    @Override
    public Double getTaxForBillItem() {
        return this.tax;
    }

    public final String getVariantCode() {
        return this.variantCode;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final String getWidth() {
        return this.width;
    }

    public final void setAddons(ArrayList<ChargeItem> addons) {
        this.addons = addons;
    }

    public final void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEarningRuleId(String earningRuleId) {
        this.earningRuleId = earningRuleId;
    }

    public final void setHeight(String height) {
        this.height = height;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final void setItemSKU(String itemSKU) {
        this.itemSKU = itemSKU;
    }

    public final void setLineAmountForItem(String lineAmountForItem) {
        this.lineAmountForItem = lineAmountForItem;
    }

    public final void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final void setRequiredImgPath(String requiredImgPath) {
        this.requiredImgPath = requiredImgPath;
    }

    public final void setRequiredTxtValue(String requiredTxtValue) {
        this.requiredTxtValue = requiredTxtValue;
    }

    public final void setReservationCodes(String[] reservationCodes) {
        this.reservationCodes = reservationCodes;
    }

    public final void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }

    public final void setTax(Double tax) {
        this.tax = tax;
    }

    public final void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final void setWidth(String width) {
        this.width = width;
    }
}
