/*
 * Formats chart values with one decimal, rounding half up in the default locale: 36.75 shows as
 * "36.8".
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class OneDecimalFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.1f", value);
    }
}
