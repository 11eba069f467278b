/*
 * Keeps the view model's selectedTab in step with the TabLayout by mapping tab positions to
 * TransferScope values.
 */
package feature.topup.transfer

import com.google.android.material.tabs.TabLayout
import app.ui.binding4.MainTabsBaseBinding
import tech.prirelix.global.feature.topUp.manual.ManualBankTransferFragment
import onboarding.TransferScope

class TabSelectionListener(private val fragment: ManualBankTransferFragment,
                           private val binding: MainTabsBaseBinding) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reads the layout's current position, not the tab argument; position 0 is LOCAL, 1 is
        // INTERNATIONAL, and anything else throws.
        fragment.viewModel.selectedTab.value = when (binding.tabLayout.selectedTabPosition) {
            0 -> TransferScope.LOCAL
            1 -> TransferScope.INTERNATIONAL
            else -> throw IllegalStateException()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Resets to LOCAL; when the selection moves, the onTabSelected call that follows
        // overwrites this.
        fragment.viewModel.selectedTab.value = TransferScope.LOCAL
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
