package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 * ViewGroup의 직계 자식 View를 순회하는 Sequence 구현
 * 
 * - IN 1: view (ViewGroup)
 * - OUT 1: ViewGroupSequence 인스턴스 (Sequence<View> 구현)
 */
internal class ViewGroupSequence(private val view: ViewGroup) : Sequence<View> {
    /**
     * Each call creates a new iterator, so the sequence can be iterated repeatedly.
     */
    override fun iterator(): Iterator<View> {
        return ViewGroupIterator(view)
    }
}
