package model

/**
 * A finished rewards task: its title, the points it earned and its reward type id.
 */
data class HistoryEntry(
    val title: String,
    val reward: Int,
    val type: Int,
)
