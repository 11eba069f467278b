/*
 * Holds the month picker's two navigation arguments and rebuilds them from a Bundle. Building
 * throws IllegalArgumentException when either argument is absent or when accountId is null.
 */
package app.monthpicker

import android.os.Bundle
import androidx.navigation.NavArgs

data class MonthPickerArgs(
    val selectedDate: Long,
    val accountId: String,
) : NavArgs {
    override fun toString(): String =
        "MonthPickerDialogFragmentArgs(selectedDate=$selectedDate, accountId=$accountId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonthPickerArgs {
            return MonthPickerArgsReader.create(bundle)
        }
    }

    private object MonthPickerArgsReader {
        fun create(bundle: Bundle): MonthPickerArgs {
            // The bundle's class loader is set before the first lookup. Both keys must be present,
            // checked selectedDate first. Because getLong returns 0 for a key stored under another
            // type, only presence is checked here, not type.
            if (!bundle.apply { classLoader = MonthPickerArgs::class.java.classLoader }.containsKey("selectedDate")) {
                throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            } else {
                val selectedDate = bundle.getLong("selectedDate")
                if (!bundle.containsKey("accountId")) {
                    throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
                } else {
                    // A key that is present but holds null passes containsKey, so null is rejected
                    // here as its own case.
                    val accountId = bundle.getString("accountId")
                        ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                    return MonthPickerArgs(selectedDate = selectedDate, accountId = accountId)
                }
            }
        }
    }
}
