package drag

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.runtime.State

// True while a scroll or an overscroll effect is still running
class DragInProgressCheck(
    private val stateHolder : State<ScrollingLogic>) : () -> Boolean {
    /**
     * Reads the latest ScrollingLogic on every call; a missing overscroll effect counts as idle.
     */
    override fun invoke(): Boolean = with(stateHolder.value) {
        if (scrollableState.isScrollInProgress) true else overscrollEffect?.isInProgress ?: false
    }
}
