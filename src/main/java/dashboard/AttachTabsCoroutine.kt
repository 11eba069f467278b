package dashboard

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Attaches the view pager to the indicator and sets the active tab.
 */
class AttachTabsCoroutine(private val fragment: DashboardFragment) {

  suspend operator fun invoke() {
    fragment.binding.apply {
      indicatorView.setupWithViewPager(pager)
      // The sync is posted to the pager's queue, so it runs after the indicator has been attached
      // instead of during setup.
      // The sync belongs to this view: when home has opened another screen before the post runs,
      // the view (and its binding) is gone and the sync is skipped.
      val viewOwner = fragment.viewLifecycleOwner
      pager.post {
        viewOwner.lifecycleScope.launch { SyncTabPositionCoroutine(fragment)() }
      }
    }
  }
}
