package state

import app.core2.Key
import app.core2.ValueHolder

object StateConstants {
  /**
   * The key a node's ViewState is read under; a node that provides none stays shown.
   */
  @JvmField
  val VIEW_STATE_KEY: ValueHolder<ViewState> = Key { ViewState(true) }
}
