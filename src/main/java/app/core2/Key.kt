/*
 * Makes a ValueHolder whose value comes from a supplier lambda, usable as a MapEntry key.
 */
package app.core2

class Key<T>(value: () -> T) : ValueHolder<T>(value)
