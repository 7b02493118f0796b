package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Turns the date picker's selection (UTC midnight of the chosen day, in milliseconds) into the
 * test date the server takes, "yyyy-MM-dd".
 */
class DateConverter {
    fun fromMillis(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
}
