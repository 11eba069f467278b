package monthpicker

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the statement month picker; selectedDate is in epoch milliseconds.
 */
data class MonthPickerDialogFragmentArgs(
    val selectedDate: Long,
    val accountId: String
) : NavArgs
