/*
 * Maps chart axis values to labels from a list by index, with blank text for values outside the
 * list.
 */
package app.vitals.chart;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IndexAxisLabelFormatter extends ValueFormatter {
    public final List<String> labels;

    public IndexAxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Truncation toward zero maps 1.6 to label 1 and -0.4 to label 0; a negative index or one
        // at or past the size gives "".
        int index = (int) value;
        return (index < 0 || index >= this.labels.size()) ? "" : this.labels.get(index);
    }
}
