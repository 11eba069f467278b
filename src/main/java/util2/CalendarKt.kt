/*
 * Calendar helpers that build a calendar from epoch millis (UTC by default), compare year-day or
 * year-month, and truncate to a month's start.
 */
package util2

import java.util.Calendar
import java.util.TimeZone

fun Long.fromMillis(
  timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Calendar {
  val calendar = Calendar.getInstance(timeZone)
  calendar.timeInMillis = this
  return calendar
}

fun Calendar.isSameDay(other: Calendar?): Boolean {
  // A null other makes the left comparison false, and && stops before other.get is reached.
  return this.get(Calendar.YEAR) == other?.get(Calendar.YEAR) && this.get(Calendar.DAY_OF_YEAR) == other.get(
    Calendar.DAY_OF_YEAR
  )
}

fun Calendar.isSameMonth(other: Calendar?): Boolean {
  return this.get(Calendar.YEAR) == other?.get(Calendar.YEAR) && this.get(Calendar.MONTH) == other.get(
    Calendar.MONTH
  )
}

fun Calendar.startOfMonth(): Calendar {
  // Mutates and returns the receiver itself; copy it first to keep the original.
  this.set(Calendar.DAY_OF_MONTH, 1)
  this.set(Calendar.HOUR_OF_DAY, 0)
  this.set(Calendar.MINUTE, 0)
  this.set(Calendar.SECOND, 0)
  this.set(Calendar.MILLISECOND, 0)
  return this
}
