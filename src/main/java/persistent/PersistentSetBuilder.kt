/*
 * Set whose add and remove return a builder instead of a Boolean.
 */
package persistent

interface PersistentSetBuilder<E> : PersistentSet<E> {

    fun add(element: E): PersistentSetBuilder<E>

    fun remove(element: E): PersistentSetBuilder<E>
}
