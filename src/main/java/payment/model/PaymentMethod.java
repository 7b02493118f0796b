/*
 * Represents one payment option that Gson reads from JSON, plus transient UI state (an icon and a
 * callback) that Gson skips. The code string drives everything else: getType maps it to an int
 * type, getIcon maps it to a drawable, and getPaymentMethodSDKType maps the type to an SDK enum
 * value. The fee fields and the extra fee tier list come straight from the JSON. Constants,
 * reached through Companion, exposes the four int type values.
 */
package payment.model;

import android.graphics.drawable.Drawable;

import app.resources.DrawableResources;

import com.zaltevex.fawrypay.ZaltevexSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentMethod {

    public static final Constants Companion = new Constants(null);

    /**
     * The four type ints are 0, 1, 2 and 3; getType returns -1 for any code that matches none of
     * them.
     */
    private static final transient int PMT_AT_ZALTEVEX_TYPE = 0;

    private static final transient int PMT_CREDIT_CARD_TYPE = 1;

    private static final transient int PMT_INSTALLMENT_TYPE = 3;

    private static final transient int PMT_PAY_AT_DELIVERY_TYPE = 2;

    /**
     * These four strings are the only codes getType recognises; getIcon recognises just three of
     * them and has no icon for the installment code.
     */
    private static final transient String PMT_AT_ZALTEVEX_CODE = "PayAtZaltevex";

    private static final transient String PMT_CREDIT_CARD_CODE = "PayUsingCC";

    private static final transient String PMT_INSTALLMENT = "Installment";

    private static final transient String PMT_PAY_AT_DELIVERY_CODE = "CashOnDelivery";
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.SerializedName("maxPercentageFees")
    private Double maxPercentageFees;
    @com.google.gson.annotations.SerializedName("minPercentageFees")
    private Double minPercentageFees;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("paymentMethodExtraFees")
    private List<FeeTier> paymentMethodExtraFees;
    @com.google.gson.annotations.SerializedName("code")
    private String code;
    @com.google.gson.annotations.SerializedName("enable")
    private Boolean enable;
    /**
     * Transient so that Gson neither writes nor reads it; it has to be supplied in code, through
     * the constructor or the setter.
     */
    private transient Function1<? super String, Unit> externalCallBack;
    @com.google.gson.annotations.SerializedName("fixedFees")
    private Double fixedFees;
    @com.google.gson.annotations.SerializedName("selected")
    private boolean selected;
    /**
     * Transient, so a deserialized instance starts with a null icon until setAppIcon or setIcon is
     * called.
     */
    private transient Drawable appIcon;
    @com.google.gson.annotations.SerializedName("percentageFees")
    private Double percentageFees;

    /**
     * Gson can build an instance through this constructor; every field the JSON omits stays null,
     * or false for selected.
     */
    public PaymentMethod() {
    }

    /**
     * Builds a method in code rather than from JSON, so id, the percentage fields and
     * paymentMethodExtraFees stay null. A null name or code is rejected with an exception before
     * any field is set.
     */
    public PaymentMethod(String name, String code, boolean enable, double fixedFees, boolean selected, Function1<? super String, Unit> externalCallBack) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
        this.enable = enable;
        this.fixedFees = fixedFees;
        this.selected = selected;
        this.externalCallBack = externalCallBack;
    }

    // Bit 0x20 of the mask means the callback was left out and defaults to null.
    public PaymentMethod(String name, String code, boolean enable, double fixedFees, boolean selected, Function1 externalCallBack, int mask, DefaultConstructorMarker marker) {
        this(name, code, enable, fixedFees, selected, (mask & 32) != 0 ? null : externalCallBack);
    }

    public final Drawable getAppIcon() {
        return this.appIcon;
    }

    public final String getCode() {
        return this.code;
    }

    public final Boolean getEnable() {
        return this.enable;
    }

    public final Function1<String, Unit> getExternalCallBack() {
        // Narrows the wildcard type with an unchecked cast; erasure means nothing is checked at
        // runtime.
        return (Function1<String, Unit>) this.externalCallBack;
    }

    public final Double getFixedFees() {
        return this.fixedFees;
    }

    /**
     * areEqual tolerates a null code, so a null or unknown code returns 0. For example,
     * "PayUsingCC" gives the visa drawable, while the installment code also falls through to 0.
     */
    public int getIcon() {
        String code = this.code;
        return Intrinsics.areEqual(code, PMT_AT_ZALTEVEX_CODE) ? DrawableResources.atfawry : Intrinsics.areEqual(code, PMT_CREDIT_CARD_CODE) ? DrawableResources.visa : Intrinsics.areEqual(code, PMT_PAY_AT_DELIVERY_CODE) ? DrawableResources.payatdelivery : 0;
    }

    public final Integer getId() {
        return this.id;
    }

    /**
     * Returns the object itself, so a caller holding the tag gets the full PaymentMethod back.
     */
    public Object getItemTag() {
        return this;
    }

    public String getItemTitle() {
        return this.name;
    }

    public final Double getMaxPercentageFees() {
        return this.maxPercentageFees;
    }

    public final Double getMinPercentageFees() {
        return this.minPercentageFees;
    }

    public final String getName() {
        return this.name;
    }

    public final List<FeeTier> getPaymentMethodExtraFees() {
        return this.paymentMethodExtraFees;
    }

    public final ZaltevexSdk.PaymentMethods getPaymentMethodSDKType() {
        // Only types 0 and 1 get a specific SDK method. Pay-at-delivery (2), installment (3) and
        // unknown (-1) all map to ALL.
        return getType() == PMT_AT_ZALTEVEX_TYPE ? ZaltevexSdk.PaymentMethods.ZALTEVEX_PAY : getType() == PMT_CREDIT_CARD_TYPE ? ZaltevexSdk.PaymentMethods.CREDIT_CARD : ZaltevexSdk.PaymentMethods.ALL;
    }

    public final Double getPercentageFees() {
        return this.percentageFees;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getType() {
        String code = this.code;
        // The checks run in order and areEqual is null-safe. "CashOnDelivery" gives 2,
        // "Installment" gives 3, and null or any other string gives -1.
        return Intrinsics.areEqual(code, PMT_AT_ZALTEVEX_CODE) ? PMT_AT_ZALTEVEX_TYPE : Intrinsics.areEqual(code, PMT_CREDIT_CARD_CODE) ? PMT_CREDIT_CARD_TYPE : Intrinsics.areEqual(code, PMT_PAY_AT_DELIVERY_CODE) ? PMT_PAY_AT_DELIVERY_TYPE : Intrinsics.areEqual(code, PMT_INSTALLMENT) ? PMT_INSTALLMENT_TYPE : -1;
    }

    /**
     * Returns the same field as getSelected.
     */
    public boolean isSelected() {
        return this.selected;
    }

    public final void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public final void setExternalCallBack(Function1<? super String, Unit> externalCallBack) {
        this.externalCallBack = externalCallBack;
    }

    public final void setFixedFees(Double fixedFees) {
        this.fixedFees = fixedFees;
    }

    /**
     * Writes the same field as setAppIcon; the icon must not be null.
     */
    public final void setIcon(Drawable icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.appIcon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final class Constants {
        private Constants() {
        }

        public Constants(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only the int types are exposed here; the code strings stay private to the outer class.
         */
        public final int getPMT_AT_ZALTEVEX_TYPE() {
            return PaymentMethod.PMT_AT_ZALTEVEX_TYPE;
        }

        public final int getPMT_CREDIT_CARD_TYPE() {
            return PaymentMethod.PMT_CREDIT_CARD_TYPE;
        }

        public final int getPMT_INSTALLMENT_TYPE() {
            return PaymentMethod.PMT_INSTALLMENT_TYPE;
        }

        public final int getPMT_PAY_AT_DELIVERY_TYPE() {
            return PaymentMethod.PMT_PAY_AT_DELIVERY_TYPE;
        }
    }
}
