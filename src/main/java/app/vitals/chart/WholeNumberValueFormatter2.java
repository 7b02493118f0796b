package app.vitals.chart;

import oc.c_2;

/**
 * Rounds rather than truncates, so 119.6 shows as "120".
 */
public final class WholeNumberValueFormatter2 extends c_2 {
    @Override
    public String b(float value) {
        return String.format("%.0f", value);
    }
}
