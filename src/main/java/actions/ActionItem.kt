package actions

/** One clickable row: its icon, its title, and the action run with the payload when it is tapped. */
class ActionItem(
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    @JvmField val payload: Any?,
    @JvmField val action: (Any?) -> Unit,
)
