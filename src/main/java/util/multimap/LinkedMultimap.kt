/*
 * Groups values under keys and keeps the keys in a circular doubly linked list around a sentinel
 * node, with a hash map for direct lookup. New keys join the end, just before the sentinel.
 * removeFirstValue moves its key to the front, and pollFirst takes values starting from the end.
 * Within a key, values come out in reverse insertion order.
 */
package util.multimap

internal class LinkedMultimap<K, V> {

    // Sentinel of the circular list of keys.
    private val head: Node<K, V> = Node(null as K)
    private val keyToNode: MutableMap<K, Node<K, V>> = hashMapOf()

    fun put(key: K, value: V) {
        val node = keyToNode[key] ?: run {
            val newNode = Node<K, V>(key)
            newNode.unlink()
            newNode.previous = head.previous
            newNode.next = head
            head.previous = newNode
            newNode.previous.next = newNode
            keyToNode.put(key, newNode)
            newNode
        }
        node.values?.add(value) ?: run { node.values = mutableListOf(value) }
    }

    private fun Node<K, V>.unlink() {
        val localPrevious = previous
        previous.next = next
        next.previous = localPrevious
    }

    fun pollFirst(): V? {
        var node = head.previous
        // Example: after put(a,1), put(a,2) and put(b,3), the order is a, b. Successive calls
        // return 3, then 2 (b is dropped as empty first), then 1, then null once both keys are
        // gone.
        while (node != head) {
            val value = node.poll()
            if (value != null) {
                return value
            } else {
                // A key without values is dropped from the list and the map.
                node.unlink()
                keyToNode.remove(key = node.key)
                // unlink leaves the node's own links intact, so previous still leads to the next
                // key to try.
                node = node.previous
            }
        }
        return null
    }

    fun removeFirstValue(key: K): V? {
        // A missing key gets a node with no values, so the call returns null, but that key now
        // sits at the front of the list.
        val node = keyToNode[key] ?: run {
            val newNode = Node<K, V>(key)
            keyToNode[key] = newNode
            newNode
        }
        // Moves the key right after the sentinel.
        node.unlink()
        node.previous = head
        node.next = head.next
        node.next.previous = node
        head.next = node
        return node.poll()
    }

    override fun toString(): String {
        val builder = StringBuilder("LinkedMultimap( ")
        var node = head.next
        while (node != head) {
            builder.append('{')
            builder.append(node.key)
            builder.append(':')
            builder.append(node.values?.size ?: 0)
            builder.append('}')
            node = node.next
            if (node != head) builder.append(", ")
        }
        builder.append(" )")
        return builder.toString()
    }

    private class Node<K, V>(
        val key: K,
    ) {
        var values: MutableList<V>? = null
        var previous: Node<K, V> = this
        var next: Node<K, V> = this

        fun poll(): V? {
            values?.let {
                if (it.size > 0) {
                    return it.removeAt(it.lastIndex)
                }
            }
            return null
        }
    }
}
