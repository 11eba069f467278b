/*
 * Keeps the view model's expanded flag in step with the MotionLayout: when a transition completes,
 * the flag is true only if the state reached is the expanded constraint set.
 */
package accountdetails.ui

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import tech.prirelix.global.R.id as Id
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Account details transition listener
class AccountDetailsTransitionListener(
    private val fragment: AccountDetailsFragment
) : TransitionAdapter() {

    override fun onTransitionCompleted(layout: MotionLayout?, id: Int) {
        val defaultPosition = AccountDetailsFragment.DEFAULT_POSITION

        (fragment.viewModel as AccountDetailsViewModel).expanded = (id == Id.expanded)
    }
}
