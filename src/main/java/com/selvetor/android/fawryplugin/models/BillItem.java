/*
 * A bill line item usable as a PayableItem, for example in ZaltevexSdk.payableItems, which Gson
 * maps to and from JSON through the annotated keys. Every value, including price and quantity, is
 * held as a string. Each field is exposed both by a plain getter and by a PayableItem getter, and
 * the two return the same field.
 */
package com.selvetor.android.fawryplugin.models;

import com.selvetor.android.fawryplugin.Plugininterfacing.PayableItem;

import com.google.gson.annotations.SerializedName;

public class BillItem implements PayableItem {

    /**
     * Each annotation fixes the JSON key, so renaming a field leaves the serialized form unchanged
     * as long as the annotation stays.
     */
    @SerializedName("productSKU")
    private String productSKU;
    @SerializedName("description")
    private String description;
    @SerializedName("price")
    private String price;
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("width")
    private String width = null;
    @SerializedName("height")
    private String height = null;
    @SerializedName("length")
    private String length = null;
    @SerializedName("weight")
    private String weight = null;
    @SerializedName("variantCode")
    private String variantCode = null;
    @SerializedName("reservationCodes")
    private String[] reservationCodes = new String[0];
    @SerializedName("earningRuleId")
    private String earningRuleId = null;

    /**
     * Every field keeps its declared default: null, except reservationCodes, which stays an empty
     * array.
     */
    public BillItem(){}

    /**
     * Sets only the SKU, description, price and quantity; originalPrice and the optional fields
     * stay null.
     */
    public BillItem(String itemId, String description, String quantity, String itemPrice ) {
        this.productSKU = itemId;
        this.description = description;
        this.price = itemPrice;
        this.quantity = quantity;
    }

    /**
     * There is no length parameter, so length stays null here and only setLength sets it; the
     * reservationCodes array is stored by reference, so later changes to the caller's array show
     * through the getters.
     */
    public BillItem(String itemId, String description, String quantity, String itemPrice, String originalPrice, String width, String height, String weight, String variantCode, String[] reservationCodes, String  earningRuleId) {
        this.productSKU = itemId;
        this.description = description;
        this.price = itemPrice;
        this.originalPrice = originalPrice;
        this.quantity = quantity;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.variantCode = variantCode;
        this.reservationCodes = reservationCodes;
        this.earningRuleId = earningRuleId;
    }

    public String getEarningRuleId() {
        return earningRuleId;
    }

    /**
     * Returns productSKU, the value both constructors take as itemId.
     */
    @Override
    public String getZaltevexItemSKU() {
        return productSKU;
    }

    @Override
    public String getZaltevexItemDescription() {
        return description;
    }

    @Override
    public String getZaltevexItemPrice() {
        return price;
    }
    @Override
    public String getZaltevexItemOriginalPrice() {
        return originalPrice;
    }
    /**
     * Returns the same field as getZaltevexItemOriginalPrice; the other plain getters below mirror
     * their PayableItem counterparts in the same way.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }
    @Override
    public String getZaltevexItemQuantity() {
        return quantity;
    }
    public String getWidth() {
        return width;
    }
    public String getHeight() {
        return height;
    }
    public String getLength() {
        return length;
    }
    public String getWeight() {
        return weight;
    }
    public String getVariantCode() {
        return variantCode;
    }
    public String[] getReservationCodes() {
        return reservationCodes;
    }

    @Override
    public String getZaltevexItemWidth() {
        return width;
    }

    @Override
    public String getZaltevexItemHeight() {
        return height;
    }

    @Override
    public String getZaltevexItemLength() {
        return length;
    }

    @Override
    public String getZaltevexItemWeight() {
        return weight;
    }

    @Override
    public String getZaltevexItemVariantCode() {
        return variantCode;
    }

    @Override
    public String[] getZaltevexItemReservationCodes() {
        return reservationCodes;
    }

    @Override
    public String getZaltevexItemEarningRuleID() {
        return earningRuleId;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    /**
     * Stores the given array reference as is; passing null replaces the empty default.
     */
    public void setReservationCodes(String[] reservationCodes) {
        this.reservationCodes = reservationCodes;
    }

    public void setEarningRuleId(String earningRuleId) {
        this.earningRuleId = earningRuleId;
    }


}
