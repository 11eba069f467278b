package view

/**
 * A node of a view tree: its content and its child nodes.
 */
class ViewNode(@JvmField val content: Any, private val children: List<ViewNode> = emptyList()) {
  var isShown: Boolean = true

  /**
   * The direct children, or with deep every node below this one (depth first).
   */
  fun getChildren(deep: Boolean): List<ViewNode> =
    if (!deep) children else children.flatMap { listOf(it) + it.getChildren(true) }
}
