/*
 * Shows each value without a fraction, rounding to nearest: 72.4 gives 72 and 72.5 gives 73.
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WholeNumberValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.0f", value);
    }
}
