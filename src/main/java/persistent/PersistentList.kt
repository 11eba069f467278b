/*
 * Read-only list contract with a sub-list view that reads through to its source list without
 * copying.
 */
package persistent

import listchecks.checkElementIndex
import listchecks.checkRangeIndexes

interface PersistentList<out E> : List<E> {
    class PersistentSubList<out E>(
        private val source: PersistentList<E>,
        private val offset: Int,
        size: Int
    ) : AbstractList<E>(), PersistentList<E> {

        override val size: Int

        init {
            checkRangeIndexes(offset, size, source.size)
            // The third constructor argument is an end index, not a length: offset 2 and end 5
            // give size 3, and get(0) reads source[2].
            this.size = size - offset
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Shifts into source coordinates, so nested views never wrap other views.
            return PersistentSubList(
                source,
                offset + fromIndex,
                offset + toIndex
            )
        }
    }
}
