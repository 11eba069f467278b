/*
 * Keeps the view model's selectedAccountType in step with the ViewPager2 page that is currently
 * selected.
 */
package app.account.details

import androidx.viewpager2.widget.ViewPager2
import onboarding.TransferScope
import tech.prirelix.global.feature.account.info.ShareAccountDetailsFragment

class ShareAccountPageChangeListener(val fragment: ShareAccountDetailsFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel
        // Position 0 maps to LOCAL and every other position maps to INTERNATIONAL, matching the
        // page order of BankDetailsPagerAdapter.
        if (position == 0) {
            viewModel.selectedAccountType.value = TransferScope.LOCAL
        } else {
            viewModel.selectedAccountType.value = TransferScope.INTERNATIONAL
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
