package model

/**
 * A rewards task: [type] is the reward type id, [status] 1 in progress, 2 ready to collect,
 * 3 collected; [points] is what collecting it earns.
 */
data class RewardTask(
    val id: String,
    val taskName: String,
    val activityTotal: Int,
    val activityProgress: Int,
    val type: Int,
    val status: Int,
    val points: Int,
)
