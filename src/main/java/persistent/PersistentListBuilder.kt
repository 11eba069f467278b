/*
 * List contract whose mutators each return a PersistentListBuilder instead of Unit or Boolean, so
 * edits are chained on returned values; asView exposes a MutableList whose build turns it back
 * into this type.
 */
package persistent

interface PersistentListBuilder<E> : PersistentList<E> {

    interface PersistentListBuilderView<E> : MutableList<E> {

        fun build(): PersistentListBuilder<E>
    }

    fun add(index: Int, element: E): PersistentListBuilder<E>

    fun add(element: E): PersistentListBuilder<E>

    fun addAll(elements: Collection<E>): PersistentListBuilder<E>

    fun asView(): PersistentListBuilderView<E>

    fun remove(element: E): PersistentListBuilder<E>

    fun removeAll(elements: Collection<E>): PersistentListBuilder<E>

    operator fun set(index: Int, element: E): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentListBuilder<E>

    fun removeWhere(predicate: (E) -> Boolean): PersistentListBuilder<E>
}
