package app.vitals.chart;

import oc.c_2;

/**
 * One decimal place in the default locale, so 37.04 shows as "37.0".
 */
public final class OneDecimalValueFormatter2 extends c_2 {
    @Override
    public String b(float value) {
        return String.format("%.1f", value);
    }
}
