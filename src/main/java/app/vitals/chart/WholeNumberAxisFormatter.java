package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import strings.StringFormatUtils;

public final class WholeNumberAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // No decimal places: 120.4 becomes "120".
        return StringFormatUtils.format(new Object[]{value}, 1, "%.0f", "format(...)");
    }
}
