/*
 * Iterates an array in both directions with the inherited cursor index. next reads and then
 * advances, while previous steps back and then reads, so next followed by previous returns the
 * same element.
 */
package util.persistentlist

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>, start: Int, size: Int) : AbstractListIterator<T>(start, size) {
    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return array[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        return array[--index]
    }
}
