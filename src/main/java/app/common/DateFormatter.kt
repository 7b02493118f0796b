package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /**
     * Parses dateString with currentPattern in the default locale, then formats it in the app
     * language, using arabicPattern for "ar". A null input returns null; an unparseable one
     * returns "".
     */
    // Java callers leave out currentPattern and arabicPattern through the generated overloads.
    @JvmOverloads
    fun formatDate(
        currentPattern: String = "yyyy-MM-dd'T'HH:mm:ss",
        normalPattern: String,
        dateString: String?,
        arabicPattern: String = "yyyy'/'MM'/'dd"
    ): String? {
        val locale = Locale.getDefault()
        val currentFormat = SimpleDateFormat(currentPattern, locale)

        var pattern = normalPattern
        if (LocalizationManager.instance.language == "ar") {
            pattern = arabicPattern
        }
        val sdf = SimpleDateFormat(pattern, Locale(LocalizationManager.instance.language))

        return dateString?.let {
            try {
                val parsedDate = currentFormat.parse(it) as Date
                sdf.format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * The English ordinal suffix of the day of the month in dateString (yyyy-MM-dd'T'HH:mm:ss),
     * for an English pattern's quoted literal: 1st, 2nd, 3rd, 4th, 11th, 21st.
     */
    fun daySuffix(dateString: String?): String {
        val day = formatDate("yyyy-MM-dd'T'HH:mm:ss", "d", dateString)?.toIntOrNull()
        return when {
            day == null || day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }
}
