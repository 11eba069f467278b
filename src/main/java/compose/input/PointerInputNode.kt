package compose.input

import compose.layout.LayoutCoordinatorRef

/**
 * Receives pointer input events for the layout it is attached to.
 */
abstract class PointerInputNode {
    /**
     * The layout this node is attached to, or null while detached.
     */
    var coordinator: LayoutCoordinatorRef? = null

    /**
     * Returns whether the layout this node is attached to is attached.
     */
    fun isAttachedReactively(): Boolean {
        // This is always false while detached, because coordinator is null then.
        return coordinator?.isAttachedReactively ?: false
    }

    abstract fun onReset()

    abstract fun onPointerInput(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)
}
