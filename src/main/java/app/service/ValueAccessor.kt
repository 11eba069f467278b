/*
 * Pairs a setter with a getter, so one object both reads and replaces a value.
 */
package app.service

interface ValueAccessor<T: Any?> {
    fun setValue(value: T)
    fun get(): T
}
