/*
 * Static helpers for a calendar and number display: they list the whole days between two instants,
 * format a float in the language saved in shared preferences, test a day against a
 * CalendarProperties disabled list, and turn Arabic-Indic digits into ASCII ones.
 * getDatesBetweenCalendars puts its two arguments in order and hands them to getDatesBetween.
 * format reads its language through PreferenceHelper. No state is kept between calls.
 */
package app.clicks;

import android.content.Context;

import app.splash.util.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.LongIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

import com.applandeo.materialcalendarview.utils.CalendarProperties;

public final class NumberFormatUtils {

    /**
     * Returns the days strictly between startDate and endDate, ascending, keeping startDate's time
     * of day. Empty unless endDate is at least two whole days after startDate.
     */
    public static List<Calendar> getDatesBetween(Date startDate, Date endDate) {
        List<Calendar> listItems = new ArrayList<>();
        long daysdiff;
        Calendar date1 = null;
        Calendar date2 = null;

        date1 = Calendar.getInstance();
        date1.setTime(startDate);

        date2 = Calendar.getInstance();
        date2.setTime(endDate);

        long diff = date2.getTimeInMillis() - date1.getTimeInMillis(); // Millisecond Time Difference

        // Whole days, rounded down. From Jan 1 10:00 to Jan 4 10:00 this is 3, and to Jan 3 09:00
        // it is 1. A negative difference gives a negative count and so an empty range.
        daysdiff = TimeUnit.MILLISECONDS.toDays(diff);
        // Offsets 1 until daysdiff, i.e. the days strictly between both dates
        LongRange range;
        // Guards daysdiff - 1, which would wrap to Long.MAX_VALUE if daysdiff were Long.MIN_VALUE.
        if (daysdiff <= Long.MIN_VALUE) {
            range = LongRange.Companion.getEMPTY();
        } else {
            // A daysdiff of 3 gives offsets 1 and 2, so the example above yields Jan 2 and Jan 3
            // at 10:00. A count of 1 or less leaves the range empty.
            range = new LongRange(1, daysdiff - 1);
        }
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            long nextDay = ((LongIterator) iterator).nextLong();
            // Each entry is a new clone of the start, so shifting it leaves date1 and the earlier
            // entries unchanged. Calendar.add carries the shift across month and year ends.
            Calendar item = (Calendar) date1.clone();
            listItems.add(item);
            item.add(Calendar.DAY_OF_MONTH, (int) nextDay);
        }

        return listItems;
    }

    /**
     * @param number the number to format
     * @param context context used to read the selected language
     * @return the number formatted for the selected language,
     * or null when no application context is available
     */

    public static String format(float number, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Context applicationContext = context.getApplicationContext();

        // Only ar and en are kept as the fallback, so any other device language, such as fr,
        // becomes en.
        String appLanguage = Locale.getDefault().getLanguage();
        if (!Intrinsics.areEqual(appLanguage, "ar") && !Intrinsics.areEqual(appLanguage, "en"))
            appLanguage = "en"; // set default Language
        String result = null;
        if (applicationContext != null) {
            String defaultLang = appLanguage;
            // A language saved under Locale.Helper.Selected.Language wins over the fallback. With
            // nothing saved on an fr device, this gives Locale("en"), and 1234.5f formats as
            // 1,234.5.
            result = PreferenceHelper.getPreferenceString(defaultLang, "defaultLang", applicationContext, "Locale.Helper.Selected.Language", defaultLang);
        }
        Locale locale = null;
        if (result != null) {
            locale = new Locale(result);
        }
        NumberFormat formatter = null;
        if (locale != null) {
            formatter = NumberFormat.getInstance(locale);
        }

        String formatString = null;
        if (formatter != null) {
            formatString = formatter.format(number);
        }
        return formatString;
    }

    /**
     * Returns true when some entry in the disabled-days list equals calendar by Calendar.equals,
     * which compares the exact instant and the calendar settings. The same date at another time of
     * day does not match, and a null list gives false.
     */
    public static boolean isCalendarDisabled(Calendar calendar, CalendarProperties calendarProperties) {
        boolean disabledDaysCount = false;
        Intrinsics.checkNotNullParameter(calendarProperties, "calendarProperties");
        if (calendarProperties.getDisabledDays() != null) {
            Iterable disabledDays = (Iterable) calendarProperties.getDisabledDays();

            if (!(disabledDays instanceof Collection) || !((Collection) disabledDays).isEmpty()) {
                Iterator iterator = disabledDays.iterator();

                while (iterator.hasNext()) {
                    Calendar eventDay = (Calendar) iterator.next();
                    if (Intrinsics.areEqual(eventDay, calendar)) {
                        disabledDaysCount = true;
                        break;
                    }
                }
            }
        }

        return disabledDaysCount;
    }

    /**
     * Maps each Arabic-Indic digit to the ASCII digit at the same index and copies every other
     * char unchanged, so "١٢.5" becomes "12.5". A null number throws at length().
     */
    public static String convertArabicDigits(String number) {
        List arabicDigits = CommonUtils.listOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩');
        List numberDigits = CommonUtils.listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9');
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        int length = number.length();

        while (i < length) {
            char c = number.charAt(i);
            int index = arabicDigits.indexOf(c);
            if (index != -1) {
                c = ((Character) numberDigits.get(index)).charValue();
            }

            stringBuilder.append(c);
            ++i;
        }

        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
        return result;
    }

    /**
     * Passes the earlier instant first, so the order of the arguments does not change the result.
     * The time of day is taken from the earlier instant, and equal instants give an empty list.
     */
    public static List<Calendar> getDatesBetweenCalendars(Calendar calendar, Calendar toCalendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(toCalendar, "toCalendar");
        if (toCalendar.before(calendar)) {
            Date toTime = toCalendar.getTime();
            Intrinsics.checkNotNullExpressionValue(toTime, "toCalendar.time");
            Date fromTime = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(fromTime, "this.time");
            return getDatesBetween(toTime, fromTime);
        } else {
            Date fromTime = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(fromTime, "this.time");
            Date toTime = toCalendar.getTime();
            Intrinsics.checkNotNullExpressionValue(toTime, "toCalendar.time");
            return getDatesBetween(fromTime, toTime);
        }
    }
}
