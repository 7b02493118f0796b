// Stand-in for ValueFormatter of MPAndroidChart 3.1 (com.github.mikephil.charting), which no
// registry here serves (it is published on JitPack only): turns axis and point values into labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
