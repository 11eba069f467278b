/*
 * Puts RewardsNetworkStorage behind the NotificationApi interface and keeps tasks, the points
 * score and the rewards history in three LocalStorage caches. Each cache is keyed by Unit, holds
 * one entry and uses a five-minute ExpiryPolicy. The observe methods return Flows from a cache's
 * get, while the suspend methods call fetchData, cleanKey or update on a single cache. Only
 * dismissNotification also calls the network storage directly.
 */
package app.rewards

import app.cache.ExpiryPolicy
import kotlinx.coroutines.flow.Flow
import model.HistoryEntry
import model.RewardTask
import app.api.NotificationApi
import app.storage.LocalStorage
import java.util.concurrent.TimeUnit

class RewardsRepositoryImpl(
    private val storage: RewardsNetworkStorage,
) : NotificationApi {

    private val tasksCache = LocalStorage<Unit, List<RewardTask>>(
        capacity = 1,
        policy = ExpiryPolicy(5,TimeUnit.MINUTES),
        fetcher = { storage.getTasks() }
    )

    private val scoreCache = LocalStorage<Unit, Int>(
        capacity = 1,
        policy = ExpiryPolicy(5,TimeUnit.MINUTES),
        fetcher = { storage.getScore() }
    )

    private val historyCache = LocalStorage<Unit, List<HistoryEntry>>(
        capacity = 1,
        policy = ExpiryPolicy(5,TimeUnit.MINUTES),
        fetcher = { storage.getRewardsHistory() }
    )


    override fun observeNotifications(): Flow<List<HistoryEntry>> {
        return historyCache.get(Unit)
    }

    override suspend fun markAllRead() {
        historyCache.fetchData(Unit)
    }

    override suspend fun dismissNotification(taskId: String) {
        // Collection runs first, so if it throws, the exception leaves before the cached tasks or
        // the score are touched.
        storage.collect(taskId)
        // Mark the collected task as collected (status 3) in the cached list
        tasksCache.update(Unit) {
            it.map {
                if (it.id == taskId) {
                    // Only the task whose id matches is rebuilt, with every other field copied
                    // across.
                    RewardTask(
                        id = it.id,
                        taskName = it.taskName,
                        activityTotal = it.activityTotal,
                        activityProgress = it.activityProgress,
                        type = it.type,
                        status = 3,
                        points = it.points
                    )
                } else {
                    it
                }
            }
        }
        // Clears the cached score for the Unit key after a collect, so the earlier cached value is
        // not reused as it is.
        scoreCache.cleanKey(Unit)
    }

    override suspend fun clearNotifications() {
        tasksCache.fetchData(Unit)
    }

    override suspend fun refreshNotifications() {
        tasksCache.cleanKey(Unit)
    }

    override fun observeUnreadCount(): Flow<Int> {
        return scoreCache.get(Unit)
    }

    override suspend fun enablePush() {
        scoreCache.fetchData(Unit)
    }

    override fun observeNotificationSettings(): Flow<List<RewardTask>> {
        return tasksCache.get(Unit)
    }

}
