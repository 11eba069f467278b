/*
 * Supplies the two transfer pages to a ViewPager2 and passes the same Account to both fragments
 * under different argument keys.
 */
package feature.topup.transfer

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.topup.manual.InternationalTopUpFragment
import app.topup.manual.LocalTopUpFragment
import models.Account

class BankTransferPagerAdapter(fragment: Fragment, private val accounts: Account) :
		FragmentStateAdapter(fragment) {

	override fun getItemCount() = 2

	/**
	 * Position 0 is the local page and 1 the international one, matching TabSelectionListener's
	 * mapping; any other position throws.
	 */
	override fun createFragment(position: Int) = when (position) {
		0 -> LocalTopUpFragment().apply {
			arguments = bundleOf("ARG_LOCAL_ACCOUNT" to accounts)
		}
		1 -> InternationalTopUpFragment().apply {
			arguments = bundleOf("ARG_INTERNATIONAL_ACCOUNT" to accounts)
		}
		else -> throw IllegalStateException()
	}
}
