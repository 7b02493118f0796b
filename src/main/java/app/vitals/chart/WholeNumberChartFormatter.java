package app.vitals.chart;

import formatters.AxisValueFormatter;
import strings.StringFormatUtils;

public final class WholeNumberChartFormatter extends AxisValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // No decimal places: 120.4 becomes "120".
        return StringFormatUtils.format(new Object[]{value}, 1, "%.0f", "format(...)");
    }
}
