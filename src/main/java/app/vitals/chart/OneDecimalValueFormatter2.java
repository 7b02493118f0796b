package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Gives chart values one decimal place in the default locale, so 120.04 is shown as "120.0".
 */
public final class OneDecimalValueFormatter2 extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.1f", value);
    }
}
