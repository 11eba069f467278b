package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 * ViewGroup의 하위 View를 순회하는 Iterator 구현
 * 
 * - IN 1: viewGroup (ViewGroup)
 * - OUT 1: ViewGroupIterator 인스턴스 (MutableIterator<View> 구현)
 * 
 * 사용 예: ViewGroupIterator(viewGroup).forEach { view -> ... }
 */
internal class ViewGroupIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun next(): View {

        // The index advances before the null check, so a null child still uses up its position.
        val view = viewGroup.getChildAt(index++)
        if (view != null) {
            return view
        }
        throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Removes the last returned child and steps back, so the child that shifts into its slot
        // is not skipped.
        viewGroup.removeViewAt(--index)
    }
}
