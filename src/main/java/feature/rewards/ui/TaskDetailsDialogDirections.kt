/*
 * Navigation directions that open the task details dialog with a task id as its only argument.
 */
package feature.rewards.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class TaskDetailsDialogDirections(
    val taskId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_taskDetailsDialog

    /**
     * A new Bundle is built on each read, holding the id under the "taskId" key that the
     * destination reads.
     */
    override val arguments: Bundle
        get() = Bundle()
            .apply {
                putString("taskId", taskId)
            }

    /**
     * Equality and the hash code depend on taskId alone, so two directions with the same id count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetailsDialogDirections) return false
        if (taskId != other.taskId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToTaskDetailsDialog" +
                "(taskId=$taskId)"
    }
}
