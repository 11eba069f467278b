package persistent2

/**
 * An iterator over a persistent collection of elements of type `E`, in insertion order.
 *
 * @param E the type of element collection iterator can handle
 * @property next The element the next [next] call will return
 * @property elements Storage for elements and linked-list behaviour of the iterator
 */
open class PersistentSetIterator<E>(
    var next: Any?,
    val elements: Map<E, ObjectPair>
) : kotlin.collections.Iterator<E> {
    /**
     * Number of elements returned so far.
     */
    var position = 0

    /**
     * Stops after size elements rather than on reaching NullMarker.
     */
    override fun hasNext(): Boolean = position < elements.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val returnValue = next
        ++position
        // A missing entry means the element's current hash no longer finds it in the map.
        val pair = elements[returnValue as E]
            ?: throw ConcurrentModificationException("Hash code of an element ($returnValue) has changed after it was added to the persistent set.")
        next = pair.value
        return returnValue
    }
}
