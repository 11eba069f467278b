/*
 * Turns epoch milliseconds into a Calendar in the default time zone and locale.
 */
package app.ui.util

import java.util.Calendar

object CalendarExtensions {

    @JvmStatic
    inline fun Long.toCalendar() = Calendar.getInstance().apply { timeInMillis = this@toCalendar }

}
