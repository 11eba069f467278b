/*
 * Supplies the two pages of the request-money pager. Page 0 holds the outgoing requests and page 1
 * the incoming ones. MainScreens gives the tab titles in that same order.
 */
package feature.requestmoney

import androidx.fragment.app.Fragment
import tech.prirelix.global.R
import androidx.viewpager2.adapter.FragmentStateAdapter
import splitbill.incoming.IncomingRequestsFragment
import app.splitbill.outgoing.OutgoingRequestsFragment

internal class RequestMoneyPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    /**
     * Any position other than 0 or 1 throws, since getItemCount reports exactly two pages.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OutgoingRequestsFragment()
        1 -> IncomingRequestsFragment()
        else -> throw IllegalStateException()
    }

    /** The tab titles: the requests the customer made, then the requests made to the customer. */
    object MainScreens {
        /**
         * Every position other than 0 maps to the second title, so this call never throws.
         */
        fun getTitleRes(position: Int): Int = when (position) {
            0 -> R.string.fenbeRen_label_myRequests
            else -> R.string.fenbeRen_label_fromUsers
        }
    }
}
