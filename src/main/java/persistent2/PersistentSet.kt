/*
 * Keeps an immutable, insertion-ordered set. A persistent hash map stores each element with an
 * ObjectPair holding its previous and next element, and first and last mark the two ends of that
 * chain. Add and remove return new sets, and the iterator walks the chain starting from first.
 */
package persistent2

import persistent.PersistentSetBuilder
import counter.NullMarker
import persistent.PersistentHashMap

class PersistentSet<E>(
    val first: Any?,
    val last: Any?,
    val elements: PersistentHashMap<E, ObjectPair>,
) : AbstractSet<E>(), PersistentSetBuilder<E> {

    companion object {
        val EMPTY: PersistentSet<Nothing> = PersistentSet(NullMarker, NullMarker, PersistentHashMap.EMPTY)
    }

    override val size: Int
        get() = elements.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSetBuilder<E> {
        // Duplicates return this unchanged, so they keep their original position.
        if (elements.containsKey(element)) {
            return this
        }
        if (isEmpty()) {
            val newElements = elements.put(element, ObjectPair())
            return PersistentSet(element, element, newElements)
        } else {
            // Appending c after a,b rewrites b to (a, c) and stores c as (b, NullMarker).
            val oldLast = last as E
            val oldLastPair = elements.get(oldLast)!!
            val newElements = elements.put(oldLast, ObjectPair(oldLastPair.nodeRef, element))
                .put(element, ObjectPair(oldLast))
            return PersistentSet(
                first,
                element,
                newElements
            )
        }
    }

    /**
     * Membership is a key lookup and ignores the links.
     */
    override fun contains(element: E): Boolean = this.elements.containsKey(element)

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(first, elements)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSetBuilder<E> {
        val pairToRemove = elements[element] ?: return this

        var newElms = elements

        newElms = run {
            val root = newElms.root
            // Removes the key directly at the root using the element's hash, or 0 for null. The
            // map is rebuilt only if the root changed.
            val rootResult = root.remove(element?.hashCode() ?: 0, element, 0)

            if (newElms.root !== rootResult) {
                newElms = if (null == rootResult) {
                    PersistentHashMap.EMPTY as PersistentHashMap<E, ObjectPair>
                } else {
                    PersistentHashMap(rootResult, newElms.size - 1)
                }
            }
            newElms
        }

        val prev = pairToRemove.nodeRef
        if (prev !== NullMarker) {
            // Link the previous element to the removed one's successor
            val pair = newElms.get(prev as E)!!
            newElms = newElms.put(prev, ObjectPair(pair.nodeRef, pairToRemove.value))
        }
        val next = pairToRemove.value
        if (next !== NullMarker) {
            // Link the next element to the removed one's predecessor
            val pair = newElms.get(next as E)!!
            newElms = newElms.put(next, ObjectPair(prev, pair.value))
        }
        // The ends move when the removed element was first or last: removing a from a,b,c makes b
        // the first.
        return PersistentSet(
            if (prev === NullMarker) pairToRemove.value else first,
            if (pairToRemove.value === NullMarker) prev else last,
            newElms
        )
    }
}
