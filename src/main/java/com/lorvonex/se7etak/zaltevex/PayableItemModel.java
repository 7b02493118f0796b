/*
 * Immutable line item with description, SKU and price strings that is exposed through the
 * PayableItem interface and can be passed as a Parcelable. The getters turn a null field into an
 * empty string. The remaining interface attributes return fixed defaults: quantity "1", empty
 * strings and an empty reservation-code array. writeToParcel writes through the getters, so a null
 * field is read back as "" on the other side.
 */
package com.lorvonex.se7etak.zaltevex;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvetor.android.fawryplugin.Plugininterfacing.PayableItem;

import java.util.Objects;

public final class PayableItemModel implements PayableItem, Parcelable {
    public final String itemDescription;

    public final String itemSku;

    public final String itemPrice;

    public PayableItemModel(String itemDescription, String itemSku, String itemPrice) {
        this.itemDescription = itemDescription;
        this.itemSku = itemSku;
        this.itemPrice = itemPrice;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    public PayableItemModel(Parcel parcel) {
        String itemDescription = parcel.readString();
        String itemSku = parcel.readString();
        String itemPrice = parcel.readString();

        this.itemDescription = itemDescription;
        this.itemSku = itemSku;
        this.itemPrice = itemPrice;
    }

    public static final Creator<PayableItemModel> CREATOR = new Creator<PayableItemModel>() {
        @Override
        public PayableItemModel createFromParcel(Parcel in) {
            return new PayableItemModel(in);
        }

        @Override
        public PayableItemModel[] newArray(int size) {
            return new PayableItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Uses the null-to-empty getters, so a parcel never holds a null string for these three
        // fields.
        out.writeString(getZaltevexItemDescription());
        out.writeString(getZaltevexItemSKU());
        out.writeString(getZaltevexItemPrice());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayableItemModel)) {
            return false;
        }
        PayableItemModel model = (PayableItemModel) o;
        return Objects.equals(itemDescription, model.itemDescription)
                && Objects.equals(itemSku, model.itemSku)
                && Objects.equals(itemPrice, model.itemPrice);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, with null contributing 0, so equal
        // items hash alike.
        int result = itemDescription == null ? 0 : itemDescription.hashCode();
        result = result * 31 + (itemSku == null ? 0 : itemSku.hashCode());
        result = result * 31 + (itemPrice == null ? 0 : itemPrice.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names: description is shown as typeId, SKU as id and
        // price as patientPay.
        return "PayableItemModel(typeId=" + itemDescription
                + ", id=" + itemSku
                + ", patientPay=" + itemPrice
                + ')';
    }

    @Override
    public String getZaltevexItemDescription() {
        return this.itemDescription == null ? "" : this.itemDescription;
    }

    @Override
    public String getZaltevexItemSKU() {
        return this.itemSku == null ? "" : this.itemSku;
    }

    @Override
    public String getZaltevexItemPrice() {
        return this.itemPrice == null ? "" : this.itemPrice;
    }

    @Override
    public String getZaltevexItemQuantity() {
        // Fixed at one, so each instance stands for a single unit; a larger quantity needs
        // repeated items.
        return "1";
    }

    @Override
    public String getZaltevexItemOriginalPrice() {
        // This getter and the other remaining optional attributes return empty strings because the
        // model stores no such data.
        return "";
    }

    @Override
    public String[] getZaltevexItemReservationCodes() {
        // A fresh empty array on each call, so there are never any reservation codes.
        return new String[0];
    }

    @Override
    public String getZaltevexItemEarningRuleID() {
        return "";
    }

    @Override
    public String getZaltevexItemVariantCode() {
        return "";
    }

    @Override
    public String getZaltevexItemWidth() {
        return "";
    }

    @Override
    public String getZaltevexItemHeight() {
        return "";
    }

    @Override
    public String getZaltevexItemLength() {
        return "";
    }

    @Override
    public String getZaltevexItemWeight() {
        return "";
    }
}
