package app.vitals.chart;

import oc.c_2;

/**
 * Rounds half up to a whole number, so 72.5 shows as "73".
 */
public final class WholeNumberFormatter extends c_2 {
    @Override
    public String b(float value) {
        return String.format("%.0f", value);
    }
}
