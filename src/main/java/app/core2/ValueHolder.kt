/*
 * Sealed base that stores a supplier lambda, so subclasses such as Key must stay in this package.
 */
package app.core2

sealed class ValueHolder<T>(val value: () -> T)
