/*
 * Renders each date cell of a month grid: getView inflates or reuses the item layout, then styles
 * an optional event icon and a required day label from the shared CalendarProperties.
 * isInMonthRange decides whether a date is in the shown month and within the optional minimum and
 * maximum dates; the icon dimming and the label colour branches both depend on it. Selected days
 * are read through the CalendarView's own properties, and a matching SelectedDay gets the label
 * view attached.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.InvalidCustomLayoutException;
import com.lorvonex.se7etak.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.applandeo.materialcalendarview.EventDay;

import com.applandeo.materialcalendarview.CalendarView;

import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.applandeo.materialcalendarview.utils.DayColorsUtils;
import com.applandeo.materialcalendarview.utils.EventImage;
import com.applandeo.materialcalendarview.utils.SelectedDay;

public final class CalendarDayAdapter extends ArrayAdapter<Date> {
    public final CalendarView calendarView;
    public final CalendarProperties calendarProperties;
    /**
     * Calendar month index (0 to 11) that this grid shows; dates from other months are styled as
     * neighbours.
     */
    public final int displayedMonth;

    public CalendarDayAdapter(Context context, CalendarView calendarView, CalendarProperties calendarProperties, List<Date> objects, int displayedMonth) {
        super(context, calendarProperties.itemLayoutResource, objects);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(calendarProperties, "calendarProperties");
        this.calendarView = calendarView;
        this.calendarProperties = calendarProperties;
        // Any negative month becomes 11, so -1 is treated as December.
        this.displayedMonth = displayedMonth < 0 ? 11 : displayedMonth;
    }

    /**
     * True only when the date's month (Calendar field 2, MONTH) equals displayedMonth and it is
     * not before the minimum nor after the maximum, so a date equal to a bound passes. A null
     * minimum or maximum leaves that side open.
     */
    public final boolean isInMonthRange(Calendar calendar) {
        if (calendar.get(2) == this.displayedMonth) {
            Calendar calendar1 = this.calendarProperties.minimumDate;
            if (calendar1 == null || !calendar.before(calendar1)) {
                Calendar calendar2 = this.calendarProperties.maximumDate;
                if (calendar2 == null || !calendar.after(calendar2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override 
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled view is reused as is, keeping whatever styling it had from its previous date.
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(this.calendarProperties.itemLayoutResource, parent, false);
        }
        GregorianCalendar calendar = new GregorianCalendar();
        Date item = this.getItem(position);
        calendar.setTime(item);
        ImageView dayIcon = (ImageView)view.findViewById(R.id.dayIcon);
        if (dayIcon != null) {
            CalendarProperties calendarProperties = this.calendarProperties;
            if (calendarProperties.eventsEnabled) {
                // Linear search for the first EventDay whose calendar equals this one; Calendar
                // equality compares the exact time and calendar settings, so an event stored at
                // another hour of the same day does not match.
                Iterator<EventDay> iter = calendarProperties.eventDays.iterator();
                EventDay obj;
                while (true) {
                    if (!iter.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        EventDay candidate = iter.next();
                        if (!Intrinsics.areEqual(candidate.calendar, calendar)) {
                            continue;
                        } else {
                            obj = candidate;
                            break;
                        }
                    }
                }

                EventDay day = obj;
                if (day != null) {
                    EventImage dayStyle = day.imageDrawable;
                    Intrinsics.checkNotNullParameter(dayIcon, "<this>");
                    Intrinsics.checkNotNullParameter(dayStyle, "eventImage");
                    // Drawable and resource images are applied directly; an empty image leaves the
                    // icon unchanged.
                    if (dayStyle instanceof EventImage.EventImageDrawable) {
                        EventImage.EventImageDrawable drawableImage = (EventImage.EventImageDrawable) dayStyle;
                        dayIcon.setImageDrawable(drawableImage.getDrawable());
                    } else if (dayStyle instanceof EventImage.EventImageResource) {
                        EventImage.EventImageResource resourceImage = (EventImage.EventImageResource) dayStyle;
                        dayIcon.setImageResource(resourceImage.getDrawableRes());
                    } else if (dayStyle instanceof EventImage.EmptyEventImage) {
                    }

                    // Events on out-of-range or disabled days stay visible but at 12% opacity.
                    if (!this.isInMonthRange(calendar) || this.calendarProperties.disabledDays.contains(calendar)) {
                        dayIcon.setAlpha(0.12f);
                    }
                }
            } else {
                // With events turned off the icon is set to GONE (8), so it takes no space in the
                // cell.
                dayIcon.setVisibility(8);
            }
        }

        TextView dayLabel = (TextView)view.findViewById(R.id.dayLabel);
        if (dayLabel == null) {
            // A custom item layout without dayLabel is rejected as soon as a cell is drawn; the
            // icon above may be absent, the label may not.
            throw InvalidCustomLayoutException.INSTANCE;
        }
        // Branches are checked in order, so out-of-month days without cross-month selection get
        // the other-month colour even when they are selected.
        if (!this.isInMonthRange(calendar) && !this.calendarProperties.selectionBetweenMonthsEnabled) {
            int color = this.calendarProperties.anotherMonthsDaysLabelsColor;
            // A colour of 0 means unset, so the nextMonthDayColor resource is used instead; the
            // disabled branch below falls back to the same resource.
            if (color == 0) {
                color = DayColorsUtils.parseColor(this.calendarProperties.context, R.color.nextMonthDayColor);
            }
            DayColorsUtils.setDayColors$default(dayLabel, color, null, 0, 6);
        } else if (this.calendarProperties.calendarType != 0 && this.calendarView.calendarProperties.selectedDays.contains(new SelectedDay(calendar, null)) && (this.calendarProperties.selectionBetweenMonthsEnabled || calendar.get(2) == this.displayedMonth)) {
            SelectedDay matchingLabel = null;
            // The first SelectedDay with an equal calendar gets this label as its view.
            for (SelectedDay calendarLabel : this.calendarView.calendarProperties.selectedDays) {
                if (Intrinsics.areEqual(calendarLabel.calendar, calendar)) {
                    matchingLabel = calendarLabel;
                    break;
                }
            }

            SelectedDay calendarLabel1 = matchingLabel;
            if (calendarLabel1 != null) {
                calendarLabel1.view = dayLabel;
            }

            DayColorsUtils.setSelectedDayColors(dayLabel, calendar, calendarProperties);
        } else if (!this.isInMonthRange(calendar) && this.calendarProperties.selectionBetweenMonthsEnabled) {
            if (!this.calendarView.calendarProperties.selectedDays.contains(new SelectedDay(calendar, null))) {
                int color = this.calendarProperties.anotherMonthsDaysLabelsColor;
                if (color == 0) {
                    color = DayColorsUtils.parseColor(this.calendarProperties.context, R.color.nextMonthDayColor);
                }
                DayColorsUtils.setDayColors$default(dayLabel, color, null, 0, 6);
            }
        } else if (!this.calendarProperties.disabledDays.contains(calendar)) {
            com.applandeo.materialcalendarview.utils.EventDayUtilsKt.e(calendar, calendarProperties);
            DayColorsUtils.setCurrentMonthDayColors(calendar, dayLabel, calendarProperties);
        } else {
            int color = this.calendarProperties.disabledDaysLabelsColor;
            if (color == 0) {
                color = DayColorsUtils.parseColor(this.calendarProperties.context, R.color.nextMonthDayColor);
            }
            DayColorsUtils.setDayColors$default(dayLabel, color, null, 0, 6);
        }

        dayLabel.setTypeface(this.calendarProperties.typeface);
        // Calendar field 5 is DAY_OF_MONTH, so the label shows 1 to 31.
        dayLabel.setText(String.valueOf(calendar.get(5)));
        return view;
    }
}
