/*
 * Builds list and builder operations on indexOf, listIterator(index), removeAt, removeWhere and
 * asView from subclasses. Membership tests scan linearly, removals return whatever builder the
 * underlying call returns, and addAll copies into a mutable view before building a new result.
 */
package util.persistentlist

import persistent.PersistentList
import persistent.PersistentListBuilder

abstract class AbstractPersistentListBuilder<E> :

    AbstractList<E>(),

    PersistentListBuilder<E> {

    override fun addAll(elements: Collection<E>): PersistentListBuilder<E> {
        val builder = asView()
        builder.addAll(elements)
        return builder.build()
    }

    override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection counts as contained in any list, even an empty one.
        if (elements.isEmpty()) {
            return true
        }
        elements.forEach {
            if (!contains(it)) {
                return false
            }
        }
        return true
    }

    override fun iterator(): Iterator<E> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    override fun remove(element: E): PersistentListBuilder<E> {
        val index = indexOf(element)
        // Only the first equal element is removed; an absent element returns this builder
        // unchanged.
        return if (index != -1) removeAt(index) else this
    }

    override fun removeAll(elements: Collection<E>): PersistentListBuilder<E> {
        return removeWhere { elements.contains(it) }
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return PersistentList.SubList(this, fromIndex, toIndex)
    }

}
