/*
 * Hands the picked day back to the previous back-stack entry through its saved state, then closes
 * the dialog.
 */
package app.monthpicker

import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger
import tech.prirelix.global.domain.entity.YearMonthDay
import tech.prirelix.global.feature.transactions.picker.MonthPickerDialogFragment

class DaySelectedHandler(
    private val fragment: MonthPickerDialogFragment,
) : Function1<YearMonthDay, Unit> {
    override fun invoke(day: YearMonthDay) {
        NavHostFragment.findNavController(fragment)
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("RESULT_TRANSACTION_ID", day) ?: run {
            Logger.root.warn("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
        }
        fragment.dismiss()
    }
}
