package booking.ui;

import androidx.viewbinding.ViewBinding;

import app.calendar2.OnDaySelectedListener;

import app.clicks.EventDay;

import app.splash.util.CommonUtils;

import app.ui.binding2.CalendarBinding;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects appointments only for days in the fragment's listCalendar. Any other tapped day is
 * disabled on the calendar instead.
 */
public final class CalendarDaySelectListener implements OnDaySelectedListener {
    public final BookingStepOneFragment fragment;

    public CalendarDaySelectListener(BookingStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDaySelected(EventDay eventDay) {
        if (!this.fragment.listCalendar.contains(eventDay.calendar)) {
            ViewBinding binding = this.fragment.binding;
            ((CalendarBinding) binding).calendarView.setDisabledDays(CommonUtils.singletonListOf(eventDay.calendar));
            return;
        }
        BookingStepOneFragment bookingStepOneFragment = this.fragment;
        Date it = eventDay.calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(it, "eventDay.calendar.time");
        bookingStepOneFragment.selectAppointmentForDate(it);
        // selectedDate holds Date.toString() text, which depends on the default time zone.
        String it2 = eventDay.calendar.getTime().toString();
        Intrinsics.checkNotNullExpressionValue(it2, "eventDay.calendar.time.toString()");
        bookingStepOneFragment.selectedDate = it2;
    }
}
