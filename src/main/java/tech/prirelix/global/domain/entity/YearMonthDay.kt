/*
 * Holds a calendar day as three ints and converts it to and from Calendar and Parcel. fromCalendar
 * and toCalendar both use the zero-based month, so a round trip keeps the month unchanged.
 */
package tech.prirelix.global.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

/**
 * A calendar day. The month counts from zero, as Calendar.MONTH does.
 */
data class YearMonthDay(
    val year: Int,
    val monthFromZero: Int,
    val day: Int
) : Parcelable {

    fun withMonth(month: Int): YearMonthDay = copy(monthFromZero = month)

    fun toCalendar(): Calendar = Calendar.getInstance().apply {
        // clear() unsets the current time first, so the result is midnight of that day.
        // Out-of-range parts roll over; for example, day 31 with monthFromZero 3 becomes day 1 of
        // monthFromZero 4.
        clear()
        set(year, monthFromZero, day)
    }

    override fun describeContents(): Int = 0

    /**
     * The fields are written in the order that createFromParcel reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(monthFromZero)
        out.writeInt(day)
    }

    companion object {
        fun fromCalendar(calendar: Calendar): YearMonthDay = YearMonthDay(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<YearMonthDay> = object : Parcelable.Creator<YearMonthDay> {
            override fun createFromParcel(parcel: Parcel): YearMonthDay =
                YearMonthDay(parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<YearMonthDay?> = arrayOfNulls(size)
        }
    }
}
