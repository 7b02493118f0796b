/*
 * Shows chart values without a fraction, rounded half up in the default locale, so 119.5 gives
 * "120".
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WholeNumberValueFormatter2 extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.0f", value);
    }
}
