/*
 * Moves the pager and the indicator to the page stored in currentPage, and uses page 0 when no
 * page has been recorded.
 */
package dashboard

/**
 * Marks the correct current tab.
 */
class SyncTabPositionCoroutine(private val fragment: DashboardFragment) {
  suspend operator fun invoke() {
    val position = DashboardFragment.viewModelOf(fragment).currentPage
        .value ?: 0
    fragment.binding.apply {
      pager.setCurrentItem(position)
      indicatorView.setCurrentPosition(position)
    }
  }
}
