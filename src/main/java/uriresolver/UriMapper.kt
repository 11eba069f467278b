/*
 * matches tells whether an input of type T suits map, which converts it to V.
 */
package uriresolver

interface UriMapper<T, V> {
    fun matches(uri: T): Boolean
    fun map(uri: T): V
}
