/*
 * Formats chart values to one decimal in the default locale, so 36.66 becomes 36.7.
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class OneDecimalValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.1f", value);
    }
}
