/*
 * Sends the rewards fragment to the task details dialog, passing the given task id through
 * TaskDetailsDialogDirections.
 */
package feature.rewards.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.rewards.RewardsFragment

class ShowTaskDetailsDialog(val fragment: RewardsFragment) : (String) -> Unit {

    override fun invoke(taskId: String) {
        fragment.navigateSafely(TaskDetailsDialogDirections(taskId))
    }
}
