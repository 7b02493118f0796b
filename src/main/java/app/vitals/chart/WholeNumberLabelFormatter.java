package app.vitals.chart;

import oc.c_2;

/**
 * Whole-number labels in the default locale, so 9.5 becomes "10".
 */
public final class WholeNumberLabelFormatter extends c_2 {
    @Override
    public String b(float value) {
        return String.format("%.0f", value);
    }
}
