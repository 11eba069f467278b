/*
 * Turns ISO-style date strings into epoch milliseconds or a YearMonthDay. The formatters are
 * shared fields pinned to UTC. The parse methods try them in a fixed order, moving on after a
 * ParseException, and the exception from the last form reaches the caller.
 */
package app.instance

import tech.prirelix.global.domain.entity.YearMonthDay
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateParser {
    @JvmField
    val isoFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK).apply {
            // Text is read as UTC whatever the device zone is.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    @JvmField
    val isoFractionFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    @JvmField
    val isoSecondsFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    @JvmField
    val isoDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Null input gives null, and malformed text throws ParseException. This uses the default zone,
     * not UTC, and Calendar.MONTH is zero-based, so March yields 2.
     */
    fun parseYearMonthDay(s: String?): YearMonthDay? {
        return s?.let {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(it)
            date?.let {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.time
                YearMonthDay(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            }
        }
    }

    // Tries the full timestamp first, then falls back to seconds-only and date-only forms.
    fun parseTimestamp(s: String): Long {
        try {
            // parse(String) may stop before the end of the text. A value with a fraction before
            // the Z fails here, but the seconds form then accepts its prefix and drops the
            // fraction.
            return isoFormat.parse(s).time
        } catch (eIso: ParseException) {
            try {
                return isoSecondsFormat.parse(s).time
            } catch (eIsoSec: ParseException) {
                return isoDateFormat.parse(s).time
            }
        }
    }

    /**
     * The seconds form also accepts a trailing Z, since the text after the seconds is ignored.
     */
    fun parseSecondsOrDate(s: String): Long {
        try {
            return isoSecondsFormat.parse(s).time
        } catch (eIsoSec: ParseException) {
            return isoDateFormat.parse(s).time
        }
    }
}
