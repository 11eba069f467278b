package observers

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

/**
 * Navigation events of the pay-contact screen. Source 8 opens the account picker, whose pick comes
 * back under "AccountsDialog.result.account"; balances are shown so the user can choose the account
 * to pay from.
 */
class FragmentEventObserver(
    private val fragment: PayContactFragment,
    private val sourceId: Int,
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        when (sourceId) {
            8 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.feature_account_picker_graph,
                bundleOf(
                    "AccountsDialog.showBalance" to true,
                    "AccountsDialog.tag" to null
                )
            )
        }
    }
}
