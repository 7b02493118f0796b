package app.vitals.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import strings.StringFormatUtils;

public final class WholeNumberValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // No decimal places: 72.2 becomes "72".
        return StringFormatUtils.format(new Object[]{value}, 1, "%.0f", "format(...)");
    }
}
