package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 * 하위 View를 재귀적으로 수집하는 Coroutine
 * 
 * - IN 1: root (ViewGroup)
 * - OUT 1: Sequence<View> (하위 모든 View)
 * 
 * 사용 예: DescendantsCoroutine(viewGroup).sequence()
 */
internal class DescendantsCoroutine(val root: ViewGroup) {

    /**
     * The root itself is not yielded, only its descendants.
     */
    fun sequence(): Sequence<View> = sequence {
        yieldDescendants(root)
    }

    private suspend fun SequenceScope<View>.yieldDescendants(view: ViewGroup) {
        for (position in 0 until view.childCount) {
            val child = view.getChildAt(position)
            // Pre-order: each child comes before its own descendants.
            yield(child)
            if (child is ViewGroup) {
                yieldAll(DescendantsCoroutine(child).sequence())
            }
        }
    }
}
