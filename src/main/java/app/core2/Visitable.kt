/*
 * Marks objects that take a Visitor through accept, alongside the f_2.b_2 contract.
 */
package app.core2

import compose.ui.f_2

interface Visitable : f_2.b_2 {
  fun accept(visitor: Visitor)
}
