/*
 * Serves wallet-style queries from a notification repository. Most calls forward directly, while
 * observeDefaultWallet combines the unread count with the task list and maps each pair into
 * RewardsInfo through a private Flow class. getWallet builds on that flow and looks up one task by
 * id, so each collection of it subscribes to both repository flows. Both private flows only act
 * when collected, and their collectors transform each upstream value and pass it straight on.
 */
package app.usecase.impl

import app.api.NotificationApi
import app.di.component2.WalletService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import model.HistoryEntry
import model.RewardTask
import rewards.RewardsInfo

class RewardsUseCaseImpl(
    private val rewardsRepository: NotificationApi
) : WalletService {
    override fun observeWallets(): Flow<List<HistoryEntry>> = rewardsRepository.observeNotifications()

    override suspend fun refreshWallets() = rewardsRepository.markAllRead()

    override suspend fun selectWallet(walletId: String) =
        rewardsRepository.dismissNotification(walletId)

    override suspend fun clearWallets() = rewardsRepository.clearNotifications()

    /**
     * getWallet reuses observeDefaultWallet, so a status outside 1 to 3 also ends this flow.
     */
    override fun getWallet(id: String): Flow<RewardTask?> =
        RewardsByIdFlow(observeDefaultWallet(), id)

    override fun observeDefaultWallet(): Flow<RewardsInfo> {
        val unreadFlow: Flow<Int> = rewardsRepository.observeUnreadCount()
        val settingsFlow: Flow<List<RewardTask>> = rewardsRepository.observeNotificationSettings()

        // combine emits nothing until both the count and the task list have produced a value, then
        // emits a new pair on each change of either.
        return RewardsInfoFlow(
            flow = combine(
                unreadFlow,
                settingsFlow
            ) { unread, tasks -> unread to tasks }
        )
    }

    private class RewardsInfoFlow(
        private val flow: Flow<Pair<Int, List<RewardTask>>>
    ) : Flow<RewardsInfo> {
        private class RewardsInfoMapCollector(
            private val collector: FlowCollector<RewardsInfo>
        ) : FlowCollector<Pair<Int, List<RewardTask>>> {
            /**
             * Sorts tasks by status code 1, 2 or 3. Any other code throws
             * NoWhenBranchMatchedException, which ends the whole collection. An empty task list
             * still emits RewardsInfo with empty lists.
             */
            override suspend fun emit(value: Pair<Int, List<RewardTask>>) {
                // New lists are made for each emission, so tasks from one upstream value never
                // carry into the next.
                val pending = mutableListOf<RewardTask>()
                val completed = mutableListOf<RewardTask>()
                val failed = mutableListOf<RewardTask>()
                val tasks = value.second

                val results =
                    tasks.map { task ->
                        when (task.status) {
                            1 -> pending.add(task)
                            2 -> completed.add(task)
                            3 -> failed.add(task)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                // balance holds the whole task list in upstream order, and pendingCount holds the
                // unread count rather than a task tally: for unread 4 and statuses [1, 2, 2],
                // pendingCount is 4 and completed holds the two status-2 tasks.
                collector.emit(
                    RewardsInfo(
                        balance = value.second,
                        pendingCount = value.first,
                        completed = completed.toList(),
                        failed = pending.toList()
                    )
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<RewardsInfo>) {
            flow.collect(RewardsInfoMapCollector(collector))
        }
    }

    private class RewardsByIdFlow(
        private val flow: Flow<RewardsInfo>,
        private val id: String
    ) : Flow<RewardTask?> {
        private class RewardsByIdFilterCollector(
            private val collector: FlowCollector<RewardTask?>,
            private val id: String
        ) : FlowCollector<RewardsInfo> {
            /**
             * Looks the id up among all tasks (the list shows and opens every one, ready and in
             * progress alike); emits null when none has it, so every upstream emission produces
             * exactly one value downstream.
             */
            override suspend fun emit(value: RewardsInfo) {
                // If several tasks share the id, find returns the first one in list order.
                val matches = value.balance.find { it.id == id }
                collector.emit(matches)
            }
        }

        override suspend fun collect(collector: FlowCollector<RewardTask?>) {
            flow.collect(RewardsByIdFilterCollector(collector, id))
        }
    }
}
