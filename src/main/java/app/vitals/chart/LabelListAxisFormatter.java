/*
 * Turns a chart axis value into the label at its truncated integer index.
 */
package app.vitals.chart;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class LabelListAxisFormatter extends ValueFormatter {

    public final List<String> labels;

    public LabelListAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        // Indexes below 0 or at or past the size, and every index of an empty list, give an empty
        // string.
        if (index >= 0 && index < labels.size()) {
            return labels.get(index);
        }
        return "";
    }

}
