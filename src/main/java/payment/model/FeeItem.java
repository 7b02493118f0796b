/*
 * Describes one fee line: a code, a numeric value, and a title given either as text or as a
 * resource id. getDisplayedValue turns the value into a two-decimal string for display. The nested
 * Constants class, reached through the shared Companion instance, returns the four fee code
 * strings that the static block assigns.
 */
package payment.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FeeItem {

    /**
     * A single shared instance through which callers read the fee code strings.
     */
    public static final Constants Companion = new Constants(null);

    private static final String FIXED_FEES;

    private static final String SHIPPING_FEES;

    private static final String COD_FEES;

    private static final String ORDER_AMOUNT;

    static {
        FIXED_FEES = "fixed_fees";
        SHIPPING_FEES = "shipping_fees";
        COD_FEES = "cod_fees";
        ORDER_AMOUNT = "order_amount";
    }

    private String code;

    private String title;

    private int titleResId;

    private double value;

    /**
     * Only the title resource id is set here, so title stays null; the other constructor does the
     * reverse and leaves titleResId at 0.
     */
    public FeeItem(int titleResId, String code, double value) {
        this.titleResId = titleResId;
        this.value = value;
        this.code = code;
    }

    public FeeItem(String title, String code, double value) {
        this.title = title;
        this.value = value;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDisplayedValue() {
        // Going through String.valueOf gives the shortest decimal form of the double, so 12.345
        // becomes "12.345" and HALF_UP rounds it to "12.35", and 5.0 becomes "5.00". NaN or an
        // infinite value makes the BigDecimal constructor throw NumberFormatException.
        String s = new BigDecimal(String.valueOf(this.value)).setScale(2, RoundingMode.HALF_UP).toString();
        // Throws if the formatted string is null; BigDecimal.toString never returns null.
        Intrinsics.checkNotNullExpressionValue(s, "value.toBigDecimal().set…gMode.HALF_UP).toString()");
        return s;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final double getValue() {
        return this.value;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    public static final class Constants {
        private Constants() {
        }

        /**
         * Public so that the outer class can build Companion by passing null for the marker.
         */
        public Constants(DefaultConstructorMarker marker) {
            this();
        }

        public final String getCOD_FEES() {
            return FeeItem.COD_FEES;
        }

        public final String getFIXED_FEES() {
            return FeeItem.FIXED_FEES;
        }

        public final String getORDER_AMOUNT() {
            return FeeItem.ORDER_AMOUNT;
        }

        public final String getSHIPPING_FEES() {
            return FeeItem.SHIPPING_FEES;
        }
    }
}
