package rewards

import model.RewardTask

/**
 * The rewards screen's data: every task in [balance], the unread count in [pendingCount] and the
 * tasks split by status into [completed] and [failed].
 */
data class RewardsInfo(
    val balance: List<RewardTask>,
    val pendingCount: Int,
    val completed: List<RewardTask>,
    val failed: List<RewardTask>
)
