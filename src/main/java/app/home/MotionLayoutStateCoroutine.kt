package app.home

import app.ui.binding.HomeBinding
import kotlinx.coroutines.delay

internal suspend fun setMotionLayoutState(fragment: HomeFragment, binding: HomeBinding, state: HomeState) {
    // Suspends 100 ms first; if the coroutine is cancelled during the wait, the state is never
    // applied.
    delay(100L)
    fragment.applyState(binding, state)
}
