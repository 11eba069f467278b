/*
 * Records each selected pager page in the view model's currentPage, which SyncTabPositionCoroutine
 * later reads back to restore the tab.
 */
package dashboard

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val fragment: DashboardFragment) : ViewPager2.OnPageChangeCallback() {
  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onPageSelected(position: Int) {
    DashboardFragment.viewModelOf(fragment).currentPage
        .value = position
  }
}
