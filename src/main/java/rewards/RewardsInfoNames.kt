package rewards

import model.RewardTask

/**
 * The rewards screen reads RewardsInfo under these names. The use case fills it from the points
 * balance and the task list: balance holds every task, pendingCount the points balance, completed
 * the finished tasks whose points wait to be collected (status 2, READY) and failed the tasks still
 * in progress (status 1). The header's collect cards show the tasks whose points can be collected.
 */
val RewardsInfo.rewardItems: List<RewardTask> get() = balance

val RewardsInfo.pendingItems: List<RewardTask> get() = completed

val RewardsInfo.pointsTotal: Int get() = pendingCount
