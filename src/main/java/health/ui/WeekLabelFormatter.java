/*
 * Chart x-axis formatter that labels seven points, 0 to 6, with the one-letter weekday of the past
 * seven days. Point 0 is seven days ago and point 6 is yesterday; today gets no label. Each point
 * builds a fresh Calendar in the default time zone and locale, moves the day of month back by a
 * fixed offset, and maps the resulting DAY_OF_WEEK to a letter.
 */
package health.ui;

import java.util.Calendar;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Each label is computed from the current clock at call time, so the same axis value can show a
 * different letter on another day.
 */
public final class WeekLabelFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Stays empty for any value outside 0 to 6, so such axis points show no label.
        String xLabel = "";
        // The cast truncates toward zero: 2.9 becomes 2, and -0.5 becomes 0, which takes the case
        // 0 label.
        switch ((int) value) {
            case 0: {
                // Today's day of month is read from one Calendar and then applied to a second
                // Calendar below.
                final int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                final Calendar cal = Calendar.getInstance();
                // The offset is 7 minus the axis value. A default Calendar is lenient, so a day
                // below 1 rolls into the previous month: on March 3, day 3 - 7 = -4 resolves to
                // February 24 in a non-leap year.
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth - 7);
                // Reading DAY_OF_WEEK makes the Calendar recompute its fields after the day was
                // moved.
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                // The chain covers all seven DAY_OF_WEEK values, so every case 0 to 6 yields a
                // letter. Tuesday and Thursday both give "T", and Saturday and Sunday both give
                // "S".
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
            case 1: {
                final int monthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                Calendar cal = Calendar.getInstance();
                // Offset 6 for value 1: on the 10th this sets day 4, six days back.
                cal.set(Calendar.DAY_OF_MONTH, monthDay - 6);
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
            case 2: {
                final int monthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                Calendar cal = Calendar.getInstance();
                // Offset 5 for value 2. The rollover rule above applies when the 1st to the 5th is
                // today.
                cal.set(Calendar.DAY_OF_MONTH, monthDay - 5);
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
            case 3: {
                final int monthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                Calendar cal = Calendar.getInstance();
                // Offset 4 for value 3, four days before today.
                cal.set(Calendar.DAY_OF_MONTH, monthDay - 4);
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
            case 4: {
                final int monthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                Calendar cal = Calendar.getInstance();
                // Offset 3 for value 4, three days before today.
                cal.set(Calendar.DAY_OF_MONTH, monthDay - 3);
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
            case 5: {
                final int monthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                Calendar cal = Calendar.getInstance();
                // Offset 2 for value 5, two days before today.
                cal.set(Calendar.DAY_OF_MONTH, monthDay - 2);
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
            case 6: {
                final int monthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                final Calendar cal = Calendar.getInstance();
                // Offset 1 for value 6, which is yesterday: on the 1st this sets day 0, the last
                // day of the previous month.
                cal.set(Calendar.DAY_OF_MONTH, monthDay - 1);
                final int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (Calendar.MONDAY == dayOfWeek) {
                    xLabel = "M";
                } else if (Calendar.TUESDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.WEDNESDAY == dayOfWeek) {
                    xLabel = "W";
                } else if (Calendar.THURSDAY == dayOfWeek) {
                    xLabel = "T";
                } else if (Calendar.FRIDAY == dayOfWeek) {
                    xLabel = "F";
                } else if (Calendar.SATURDAY == dayOfWeek) {
                    xLabel = "S";
                } else if (Calendar.SUNDAY == dayOfWeek) {
                    xLabel = "S";
                }
                break;
            }
        }
        // Returns the letter from the matched case, or the empty string for unhandled values.
        return xLabel;
    }
}
