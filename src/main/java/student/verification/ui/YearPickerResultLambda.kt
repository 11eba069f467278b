/*
 * Returns the picked year to the previous screen by writing the sheet's action and the year into
 * the previous back-stack entry's saved state, then navigating up. Both values are written before
 * navigateUp, and the code throws if there is no previous entry.
 */
package student.verification.ui

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.cards.plan.memberships.student.YearPickerBottomSheetFragment

class YearPickerResultLambda(private val fragment: YearPickerBottomSheetFragment) : (Int) -> Unit {
	override fun invoke(year: Int) {
		NavHostFragment.findNavController(fragment).previousBackStackEntry!!.savedStateHandle.set(
			"YearPickerBottomSheetFragment.result.action",
			fragment.action
		)
		
		NavHostFragment.findNavController(fragment).previousBackStackEntry!!.savedStateHandle.set(
			"YearPickerBottomSheetFragment.result.year",
			year
		)
		
		NavHostFragment.findNavController(fragment).navigateUp()
	}
}
