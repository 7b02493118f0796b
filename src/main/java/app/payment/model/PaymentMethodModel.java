/*
 * Holds one payment method choice: an id, a title as an int, an optional icon, a description, and
 * a mutable selected flag. The defaults mask lets callers omit selected, and equals, hashCode and
 * toString all cover every field, including selected.
 */
package app.payment.model;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodModel {
    public final String description;
    public final Integer icon;
    public final int id;
    /**
     * Mutable and part of equals and hashCode, so changing it while the object sits in a
     * hash-based collection leaves it in the wrong bucket.
     */
    public boolean selected;
    public final int title;

    /**
     * Only bit 16 of defaultsMask is read. If it is set, the selected argument is ignored; for
     * example, selected true with mask 16 still yields false.
     */
    public PaymentMethodModel(int id, int title, Integer icon, String description, boolean selected, int defaultsMask) {
        // Bit 0x10 of the mask means "selected" was not given and defaults to false
        boolean isSelected = (defaultsMask & 16) != 0 ? false : selected;
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.selected = isSelected;
    }

    /**
     * Not selected.
     */
    public PaymentMethodModel(int id, int title, Integer icon, String description) {
        this(id, title, icon, description, false, 16);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethodModel)) {
            return false;
        }
        PaymentMethodModel od = (PaymentMethodModel) other;
        // Two models are equal only if their selected state matches, so the same method selected
        // and unselected compares unequal.
        return this.id == od.id && this.title == od.title && Intrinsics.areEqual(this.icon, od.icon) && Intrinsics.areEqual(this.description, od.description) && this.selected == od.selected;
    }

    @Override
    public int hashCode() {
        // Example: id 1 and title 2 give ((1 * 31) + 2) * 31 = 1023. A null icon adds 0, then the
        // description hash and the selected flag (1 or 0) are folded in with the same
        // multiply-by-31 step.
        int hash = ((Integer.hashCode(this.id) * 31) + this.title) * 31;
        Integer num = this.icon;
        return ((((hash + (num == null ? 0 : num.hashCode())) * 31) + this.description.hashCode()) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PaymentMethodModel(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", description=" + this.description + ", isSelected=" + this.selected + ')';
    }
}
