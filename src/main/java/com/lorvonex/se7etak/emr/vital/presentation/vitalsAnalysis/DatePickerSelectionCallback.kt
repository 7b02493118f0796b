/*
 * Turns a confirmed date-range selection into the view model's query window and reloads the
 * analysis. Each millisecond bound is formatted in the device's time zone, cut to its day, and
 * widened to whole days: the start becomes 00:00:00 and the end 23:59:59, whatever times the
 * picker gave. The callback then clears the cache flag, refreshes the date header, requests data
 * and logs the new filter.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis

import androidx.core.os.bundleOf
import androidx.core.util.Pair
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import app.clicks.NumberFormatUtils

class DatePickerSelectionCallback(private val fragment: VitalsAnalysisFragment) : (Pair<Long, Long>) -> Unit {
    override fun invoke(pair: Pair<Long, Long>) {
        with(fragment) {
            val endDateTime = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            ).format(Date(pair.second))
            val endFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            // java.time parses only ASCII digits by default, so the locale-formatted text from
            // SimpleDateFormat goes through convertArabicDigits before LocalDate.parse.
            vm.endDate = LocalDate.parse(NumberFormatUtils.convertArabicDigits(endDateTime), endFormatter)
                .atTime(23, 59, 59)
                .format(endFormatter)

            val startDateTime = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            ).format(
                Date(pair.first)
            )
            val startFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            vm.startDate = LocalDate.parse(NumberFormatUtils.convertArabicDigits(startDateTime), startFormatter)
                .atTime(0, 0, 0)
                .format(startFormatter)
            // Must be false before updateDateHeader runs, because that method reads it to decide
            // whether to show the date row or the period chips.
            vm.useCache = false

            updateDateHeader()
            vm.getVitalsAnalysis()

            logEvent(
                "vital_Analysis_Filter", bundleOf(
                    "startDate" to vm.startDate,
                    "endDate" to vm.endDate,
                    "vitalType" to vm.getVitalTypeName(vm.vitalType)
                )
            )
        }
    }
}
