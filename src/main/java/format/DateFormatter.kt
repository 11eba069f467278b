/*
 * Holds SimpleDateFormat instances with fixed patterns. Each one takes the default locale when the
 * DateFormatter is built. The format methods turn epoch-millisecond timestamps into text with
 * three of them.
 */
package format

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatter {

    val monthYearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    val shortMonthYearFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())

    val dayMonthFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

    private val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())

    val dayMonthYearFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

    /**
     * HH is the 24-hour clock, so 2:05 pm shows as "14:05" before the day, month and year.
     */
    val dateTimeFormat = SimpleDateFormat("HH:mm, d MMMM yyyy", Locale.getDefault())

    val monthDayFormat = SimpleDateFormat("MMMM d", Locale.getDefault())

    val timeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())

    /**
     * date is milliseconds since the epoch, shown in the formatter's default time zone.
     */
    fun formatDayMonthYear(date: Long) = dayMonthYearFormat.format(date)

    fun formatDayMonth(date: Long) = dayMonthFormat.format(date)

    fun formatDateTime(date: Long): String = dateTimeFormat.format(date)

    companion object {
        /** A new DateFormatter on every get() (the screens built by hand take it so). */
        @JvmField
        val Default: javax.inject.Provider<DateFormatter> = javax.inject.Provider { DateFormatter() }
    }
}
