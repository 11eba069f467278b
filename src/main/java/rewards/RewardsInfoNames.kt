package rewards

import model.RewardTask

/**
 * The rewards screen reads RewardsInfo under these names. The use case fills it from the points
 * balance and the task list: balance holds every task, pendingCount the points balance and failed
 * the tasks still pending (status 1).
 */
val RewardsInfo.rewardItems: List<RewardTask> get() = balance

val RewardsInfo.pendingItems: List<RewardTask> get() = failed

val RewardsInfo.pointsTotal: Int get() = pendingCount
