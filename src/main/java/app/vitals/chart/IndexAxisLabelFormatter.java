package app.vitals.chart;

import java.util.List;

import oc.c_2;

public final class IndexAxisLabelFormatter extends c_2 {
    public final List<String> labels;

    public IndexAxisLabelFormatter(List<String> list) {
        this.labels = list;
    }

    @Override
    public String b(float value) {
        // The value is used as a list index. NaN casts to 0, and an empty list gives ""
        // everywhere.
        int index = (int) value;
        return (index < 0 || index >= this.labels.size()) ? "" : this.labels.get(index);
    }
}
