package topup.salary

import app.fragment.ManualTransferNavigator
import tech.prirelix.global.feature.topUp.salary.SalaryFragment

internal class SalaryToastHandler(
    private val fragment: SalaryFragment
) : (String) -> Unit {
    /**
     * Shows the message as a toast through the fragment's navigator.
     */
    override fun invoke(message: String) {
        fragment.navigator.showToast(message)
    }
}
