/*
 * Handles a long press on a calendar cell by turning the clicked item's Date into a
 * GregorianCalendar, finding a matching EventDay or wrapping the day in a new one, and adding the
 * day to the selection if it is not already there. It then passes the EventDay to the long-click
 * listener held in CalendarProperties.
 */
package app.calendar2

import android.view.View
import android.widget.AdapterView
import app.clicks.EventDay
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import selection.CalendarSelector
import com.applandeo.materialcalendarview.utils.CalendarProperties

class CalendarLongClickListener(
    private val calendarProperties: CalendarProperties
) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long): Boolean {
        val calendarOnItemClick: Calendar = GregorianCalendar()
        calendarOnItemClick.timeInMillis = (adapterView.getItemAtPosition(position) as Date).time
        // Nothing happens unless a selected date already exists. Every path returns true, so the
        // press is treated as consumed even when no listener is set.
        if (calendarProperties.selectedDate != null) {
            // The match uses Calendar equality, which compares the exact instant and calendar
            // settings. An event stored at a different time of the same day will not match, and a
            // fresh EventDay is created instead.
            var eventDayTmp: EventDay =
                calendarProperties.eventDays.firstOrNull { event -> event.calendar == calendarOnItemClick } ?: EventDay(
                    calendarOnItemClick
                )

            // Select the long-clicked day first if it is not selected yet
            if (!calendarProperties.selectedDates.contains(eventDayTmp.calendar)) {
                CalendarSelector.selectDate(eventDayTmp.calendar, calendarProperties)
            }

            if (calendarProperties.longClickListener != null) {
                calendarProperties.longClickListener!!.onEventDayLongClick(eventDayTmp)
                return true
            }
            return true
        }
        return true
    }
}
