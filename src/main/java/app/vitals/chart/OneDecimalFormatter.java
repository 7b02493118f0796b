package app.vitals.chart;

import oc.c_2;

/**
 * Formats with one decimal place in the default locale, so 72.46 shows as "72.5".
 */
public final class OneDecimalFormatter extends c_2 {
    @Override
    public String b(float value) {
        return String.format("%.1f", value);
    }
}
