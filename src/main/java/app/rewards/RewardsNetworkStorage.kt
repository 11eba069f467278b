/*
 * Fetches rewards data through a Retrofit-generated WcepApi client and turns the replies into
 * HistoryEntry and RewardTask models. Server type strings become ids through idOf, and task status
 * strings become small integer codes.
 */
package app.rewards

import api.WcepApi
import dto.TaskIdDto
import app.reward.RewardEntry
import model.HistoryEntry
import model.RewardTask
import retrofit2.Retrofit

class RewardsNetworkStorage(
    retrofit: Retrofit,
    private val api: RewardEntry,
    private val mapper: RewardEntry,
) {
    private val client = retrofit.create(WcepApi::class.java)

    suspend fun collect(taskId: String): Int {
        // Wraps the task id in a TaskIdDto and returns only the wittyPoints field of the reply.
        return client.collectTask(TaskIdDto(taskId)).wittyPoints
    }

    suspend fun getRewardsHistory(): List<HistoryEntry> {
        return client.getRewardsHistory().map {
            HistoryEntry(it.title, it.reward, mapper.mapper.idOf(it.type))
        }
    }

    suspend fun getScore(): Int {
        return client.getPointsBalance().wittyPoints
    }

    suspend fun getTasks(): List<RewardTask> {
        return client.getTasks().map {
            // A status outside the three listed, for example lowercase "ready", makes error()
            // throw IllegalStateException. That fails the whole task list instead of skipping the
            // one task.
            RewardTask(
                id = it.id,
                taskName = it.taskName,
                activityTotal = it.activityTotal,
                activityProgress = it.activityProgress,
                type = api.mapper.idOf(it.type),
                // Server status names mapped to local status codes
                status = when (it.status) {
                    "IN_PROGRESS" -> 1
                    "READY" -> 2
                    "COLLECTED" -> 3
                    else -> error("unsupported type")
                },
                points = it.wittyPoints
            )
        }
    }

}
