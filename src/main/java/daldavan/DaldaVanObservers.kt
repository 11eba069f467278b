/*
 * Turns the waiting-screen view model's events into screen changes. Four events navigate through
 * navigateSafely with action-only directions, and the completion event calls the fragment's
 * navigateToFaq.
 */
package daldavan

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.status.wait.DaldaVanFragment

class DaldaVanObservers(private val fragment: DaldaVanFragment) {

    /**
     * Every observer is bound to viewLifecycleOwner, so this must be called only while the
     * fragment has a view, and observers stop when that view is destroyed.
     */
    fun observe() {
        fragment.viewModel.navigateToApproved.observe(fragment.viewLifecycleOwner) { _ ->
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_approved))
        }
        fragment.viewModel.navigateToRejected.observe(fragment.viewLifecycleOwner) { _ ->
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_rejected))
        }
        fragment.viewModel.completionEvent.observe(fragment.viewLifecycleOwner) { _ ->
            fragment.navigateToFaq()
        }
        fragment.viewModel.navigateToSplash.observe(fragment.viewLifecycleOwner) { _ ->
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
        }
        fragment.viewModel.navigateToUnderage.observe(fragment.viewLifecycleOwner) { _ ->
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_underage))
        }
    }
}
