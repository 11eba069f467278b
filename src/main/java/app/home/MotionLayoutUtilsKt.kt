/*
 * Extension helpers on the home binding. They arm a transition at a given progress, move to a
 * state with or without animation, lock both pagers' input together, and enable or disable each of
 * the three home transitions.
 */
package app.home

import app.ui.binding.HomeAccountFragmentBinding
import tech.prirelix.global.R

internal fun HomeAccountFragmentBinding.setTransitionProgress(transition: Int, progress: Float) {
    this.motionLayout.setTransition(transition)
    this.motionLayout.progress = progress
}

internal fun HomeAccountFragmentBinding.transitionTo(
    transition: Int,
    toState: Int,
    fromState: Int,
    animate: Boolean
) {
    // When animating, the transition argument is ignored and MotionLayout picks the path to
    // toState.
    if (animate) {
        this.motionLayout.transitionToState(toState)
    } else {
        // Without animation the layout jumps: progress 0 if toState equals fromState, staying at
        // the start, otherwise 1, the transition's end.
        setTransitionProgress(transition, if (toState == fromState) 0f else 1f)
    }
}

internal fun HomeAccountFragmentBinding.setUserInputEnabled(enabled: Boolean) {
    this.tabPager.setUserInputEnabled(enabled)
    this.viewPager.setUserInputEnabled(enabled)
}

internal fun HomeAccountFragmentBinding.setTransitionsEnabled(
    defaultAccount: Boolean,
    otherAccount: Boolean,
    cardDetails: Boolean
) {
    this.motionLayout.getTransition(R.id.defaultAccountTransition).setEnable(defaultAccount)
    this.motionLayout.getTransition(R.id.otherAccountTransition).setEnable(otherAccount)
    this.motionLayout.getTransition(R.id.cardDetailsTransition).setEnable(cardDetails)
}
