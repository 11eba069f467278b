/*
 * Pairs a typed Key with a value of the same type T, also extending f_2.b_2.
 */
package app.core2

import compose.ui.f_2

public interface MapEntry<T> : f_2.b_2 {
  val key: Key<T>
  val value: T
}
