/*
 * Handles taps on the booking calendar for BookingStepOneFragment. A tapped day that the
 * fragment's getListCalendar list does not contain is marked disabled in the calendar view. A
 * listed day is passed to the fragment, first as a Date to select appointments and then as its
 * toString text as the selected date.
 */
package booking.ui;

import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import com.applandeo.materialcalendarview.EventDay;

import app.splash.util.CommonUtils;

import databinding.FragmentBookingStepOneBinding;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDaySelectListener implements OnDayClickListener {
    public final BookingStepOneFragment fragment;

    public CalendarDaySelectListener(BookingStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDayClick(EventDay eventDay) {
        // List membership relies on the Calendar's equals, so a tapped day matches only if it
        // equals an entry in the list.
        if (!this.fragment.getListCalendar().contains(eventDay.getCalendar())) {
            ((FragmentBookingStepOneBinding) this.fragment.binding).calendarView.setDisabledDays(CommonUtils.singletonListOf(eventDay.getCalendar()));
            return;
        }
        BookingStepOneFragment bookingStepOneFragment = this.fragment;
        Date date = eventDay.getCalendar().getTime();
        Intrinsics.checkNotNullExpressionValue(date, "eventDay.calendar.time");
        // Appointments are selected for the date before the selected-date text is set. Both values
        // come from the same tapped Calendar.
        bookingStepOneFragment.selectAppointmentForDate(date);
        String selectedDate = eventDay.getCalendar().getTime().toString();
        Intrinsics.checkNotNullExpressionValue(selectedDate, "eventDay.calendar.time.toString()");
        bookingStepOneFragment.setSelectedDate(selectedDate);
    }
}
