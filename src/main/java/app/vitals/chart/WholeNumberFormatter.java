/*
 * Formats chart values as whole numbers, rounding half up, so 72.5 shows as "73" and 72.4 as "72".
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WholeNumberFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.0f", value);
    }
}
