/*
 * Carries the required taskId navigation argument of the task details dialog, with equality and
 * hashing based only on that id.
 */
package app.taskdetails

import android.os.Bundle
import androidx.navigation.NavArgs

class TaskDetailsDialogArgs(@JvmField val taskId: String) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetailsDialogArgs) return false

        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        return taskId.hashCode()
    }

    override fun toString(): String {
        return "TaskDetailsDialogArgs(taskId=$taskId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskDetailsDialogArgs {
            bundle.classLoader = TaskDetailsDialogArgs::class.java.classLoader
            val taskId: String
            // Two cases fail with IllegalArgumentException: a missing key, and a key present but
            // mapped to null. Any instance this returns therefore has a non-null taskId.
            if (bundle.containsKey("taskId")) {
                taskId = bundle.getString("taskId") ?: throw IllegalArgumentException(
                    "Argument \"taskId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }

            return TaskDetailsDialogArgs(taskId)
        }
    }
}
