package onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tech.prirelix.global.R

/**
 * The affiliate onboarding pages: one page per step, each with its icon and text.
 */
class OnboardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = PAGES.size

    override fun createFragment(position: Int): Fragment =
        OnboardingPageFragment.newInstance(position + 1, PAGES[position].first, PAGES[position].second)

    companion object {
        /** Icon and text of each step, in the order they are shown. */
        private val PAGES = listOf(
            R.drawable.cashback_ic_all_on_sf to R.string.cashback_label_affiliateStep1,
            R.drawable.keep_ic_pending_cashback_on_b to R.string.cashback_label_affiliateStep2,
            R.drawable.keep_ic_redeemed_cashback_p to R.string.cashback_label_affiliateStep3,
        )
    }
}
