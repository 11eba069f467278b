/*
 * Waits 100 ms without blocking the thread, then applies the state through
 * HomeFragment.applyState.
 */
package app.home

import app.ui.binding.HomeAccountFragmentBinding
import kotlinx.coroutines.delay

internal suspend fun setMotionLayoutState(fragment: HomeFragment, binding: HomeAccountFragmentBinding, state: HomeState) {
    delay(100L)
    fragment.applyState(binding, state)
}
