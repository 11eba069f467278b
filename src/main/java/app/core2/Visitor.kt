/*
 * Visitor whose visit returns the T carried by whatever ValueHolder it receives.
 */
package app.core2

interface Visitor {
  fun <T> visit(holder: ValueHolder<T>): T
}
