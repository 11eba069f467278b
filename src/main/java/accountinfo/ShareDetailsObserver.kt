/*
 * Rebuilds the two-page pager each time a pair of local and international details arrives. Each
 * time it sets a new adapter, re-registers the page listener, replaces the tab mediator that
 * labels the tabs, and then jumps to initialPage. The listener and the mediator are kept between
 * calls, so each call replaces them rather than adding more.
 */
package accountinfo

import androidx.lifecycle.Observer
import app.account.details.BankDetailsPagerAdapter
import app.account.details.ShareAccountPageChangeListener
import app.ui.binding7.BaseMainBinding
import com.google.android.material.tabs.TabLayoutMediator
import models.ShareAccountInfo
import tech.prirelix.global.R
import tech.prirelix.global.feature.account.info.ShareAccountDetailsFragment

/**
 * Shows the local and the international bank details as two pages with their tabs, opening on
 * initialPage. Each new pair of details rebuilds the pages.
 */
class ShareDetailsObserver(
    private val fragment: ShareAccountDetailsFragment,
    private val binding: BaseMainBinding,
    private val initialPage: Int,
) : Observer<Pair<ShareAccountInfo, ShareAccountInfo>> {

    override fun onChanged(value: Pair<ShareAccountInfo, ShareAccountInfo>) {
        val (localDetails, internationalDetails) = value
        binding.viewPager.adapter = BankDetailsPagerAdapter(fragment, localDetails, internationalDetails)
        // Unregistering first keeps the one lazily made listener registered only once, however
        // many times new details arrive.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Detaches the previous mediator from the tab layout and pager before a new one attaches;
        // it is null on the first call.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.account_label_localTransfer else R.string.account_label_internationalTransfer)
        }.apply { attach() }
        // With false the pager jumps to initialPage without a scroll animation.
        binding.viewPager.setCurrentItem(initialPage, false)
    }

    private val pageChangeListener by lazy { ShareAccountPageChangeListener(fragment) }

    private var tabMediator: TabLayoutMediator? = null
}
