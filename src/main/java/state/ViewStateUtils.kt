package state

import view.ViewNode

object ViewStateUtils {
  /**
   * Shows the node.
   */
  @JvmStatic
  fun show(node: ViewNode) {
    node.isShown = true
  }

  /**
   * Hides the node; its children keep their own state.
   */
  @JvmStatic
  fun hide(node: ViewNode) {
    node.isShown = false
  }
}
