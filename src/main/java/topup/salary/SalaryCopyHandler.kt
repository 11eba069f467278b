/*
 * Copies the given text to the clipboard using the topUp_toolbar_salary string resource, then
 * navigates to the to_salary_copy destination. The copy is done before navigating.
 */
package topup.salary

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.copyStringResourceToClipboard
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.salary.SalaryFragment

internal class SalaryCopyHandler(
    private val fragment: SalaryFragment
) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.copyStringResourceToClipboard(R.string.topUp_toolbar_salary, name)
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_salary_copy))
    }
}
