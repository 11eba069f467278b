package topup.salary

import app.fragment.ManualTransferNavigator
import tech.prirelix.global.feature.topUp.salary.SalaryFragment

internal class SalaryToastHandler(
    private val fragment: SalaryFragment
) : (String) -> Unit {
    /**
     * Shows the message as a toast through ManualTransferNavigator for this fragment.
     */
    override fun invoke(message: String) {
        ManualTransferNavigator.showToast(fragment, message)
    }
}
