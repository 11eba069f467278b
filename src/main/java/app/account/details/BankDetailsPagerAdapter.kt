/*
 * Supplies ViewPager2 with exactly two detail pages built from the given ShareAccountInfo values:
 * local details first, then international.
 */
package app.account.details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import models.ShareAccountInfo

class BankDetailsPagerAdapter(
    fragment: Fragment,
    private val localDetails: ShareAccountInfo,
    private val internationalDetails: ShareAccountInfo
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int) = when (position) {
        0 -> BankDetailsPageFragment.newInstance(localDetails)
        // Positions outside 0..1 throw, and ViewPager2 requests only positions below getItemCount.
        1 -> BankDetailsPageFragment.newInstance(internationalDetails)
        else -> throw IllegalStateException()
    }
}
