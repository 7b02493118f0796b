/*
 * Wraps a Calendar as one day plus a display style. The constructor stores the caller's Calendar
 * object itself, not a copy, then passes it to DateUtils.setMidnight and starts with the empty
 * event image. Equality and hashing use only that calendar, so dayStyle never affects matching.
 */
package app.clicks;

import java.util.Calendar;
import java.util.Objects;

import com.applandeo.materialcalendarview.utils.DateUtils;
import com.applandeo.materialcalendarview.utils.EventImage;

/**
 * A calendar day; equality and hash code depend only on {@link #calendar}.
 */
public final class EventDay {
    public final Calendar calendar;
    public EventImage dayStyle;

    public EventDay(Calendar calendar) {
        this.calendar = calendar;
        this.dayStyle = EventImage.EmptyEventImage.INSTANCE;
        DateUtils.setMidnight(calendar);
    }

    @Override
    public boolean equals(Object other) {
        boolean dayEquals = other instanceof EventDay;
        if (this == other) return true;
        if (!dayEquals) return false;
        EventDay eventDay = (EventDay) other;
        // Calendar.equals compares the time value and the calendar's settings, such as time zone,
        // so two days at the same midnight match only if those settings agree.
        if (!Objects.equals(this.calendar, eventDay.calendar)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.calendar.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventDay(calendar=");
        sb.append(this.calendar);
        sb.append(')');
        return sb.toString();
    }
}
