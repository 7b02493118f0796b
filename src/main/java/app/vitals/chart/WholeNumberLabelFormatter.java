/*
 * Renders chart labels with no decimals, rounding the fraction half up, so 98.6 becomes "99".
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WholeNumberLabelFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.0f", value);
    }
}
