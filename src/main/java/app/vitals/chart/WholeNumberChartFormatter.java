/*
 * Formats values as whole numbers in the default locale; 97.6 becomes 98.
 */
package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WholeNumberChartFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.0f", value);
    }
}
