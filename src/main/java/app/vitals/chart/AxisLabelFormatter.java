/*
 * Turns chart axis positions into text labels by list index, showing an empty label outside the
 * list.
 */
package app.vitals.chart;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class AxisLabelFormatter extends ValueFormatter {
    public final List<String> labels;

    public AxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero: 2.9 shows labels[2], and -0.5 becomes 0 and shows the
        // first label.
        int index = (int) value;
        return (index < 0 || index >= this.labels.size()) ? "" : this.labels.get(index);
    }
}
