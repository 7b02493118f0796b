package app.vitals.chart;

import formatters.AxisValueFormatter;
import strings.StringFormatUtils;

public final class WholeNumberValueFormatter extends AxisValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // No decimal places: 72.2 becomes "72".
        return StringFormatUtils.format(new Object[]{value}, 1, "%.0f", "format(...)");
    }
}
