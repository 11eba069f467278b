/*
 * Navigation directions to the year picker. They pass an optional starting Calendar and an action
 * string, such as the CALENDAR_ACTION_ values that CalendarActionHandler matches.
 */
package student.verification.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Calendar
import tech.prirelix.global.R

data class ToYearPickerAction(
    val calendar: Calendar?,
    val action: String,
) : NavDirections {
    override val actionId: Int get() = R.id.toYearPicker

    override val arguments: Bundle get() {
        val result = Bundle()
        // java.util.Calendar implements Serializable but not Parcelable, so the Serializable
        // branch runs, and a null calendar is stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
            result.putParcelable("calendar", this.calendar as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
            result.putSerializable("calendar", this.calendar as Serializable?)
        } else {
            throw UnsupportedOperationException(Calendar::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("action", this.action)
        return result
    }

    override fun toString(): String = "ToYearPicker(calendar=$calendar, action=$action)"
}
