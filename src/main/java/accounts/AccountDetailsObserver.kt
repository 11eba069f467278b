package accounts

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.binding4.MainTabsBaseBinding
import com.google.android.material.tabs.TabLayoutMediator
import feature.topup.transfer.BankTransferPagerAdapter
import models.Account
import tech.prirelix.global.R

/**
 * Shows the loaded account on the manual transfer screen: one page with the local details and one
 * with the international ones, each under its tab. id is the number the screen registers the
 * observer under (1: the manual transfer screen).
 */
class AccountDetailsObserver(
    private val fragment: Fragment,
    private val binding: MainTabsBaseBinding,
    val id: Int
) : Observer<Account> {

    override fun onChanged(value: Account) {
        binding.viewPager.adapter = BankTransferPagerAdapter(fragment, value)
        // The tab positions follow the pager pages: 0 local, 1 international.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(
                if (position == 0) R.string.account_label_localTransfer
                else R.string.account_label_internationalTransfer
            )
        }.attach()
    }
}
