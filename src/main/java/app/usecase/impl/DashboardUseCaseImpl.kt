/*
 * Merges three observed sources into one dashboard stream. An unread count and two message lists,
 * queried for the DASHBOARD_1 and DASHBOARD_2 kinds, are combined into a single DashboardData
 * value.
 */
package app.usecase.impl

import app.api.ChatRepository
import app.api.NotificationApi
import app.di.component2.SettingsRepository
import app.offers.IconKind
import dashboard2.DashboardData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal class DashboardUseCaseImpl(
    private val dashboardRepository: NotificationApi,
    private val accountRepository: ChatRepository
) : SettingsRepository {

    /**
     * Nothing is emitted until every source has emitted once and both message lists are non-null.
     * After that, any new value re-emits the latest three, with each list copied into a mutable
     * list.
     */
    override fun getAppSettings(): Flow<DashboardData> = combine(
        dashboardRepository.observeUnreadCount(),
        accountRepository.observeMessages(IconKind.DASHBOARD_1).filterNotNull(),
        accountRepository.observeMessages(IconKind.DASHBOARD_2).filterNotNull()
    ) { i,j,k ->
        DashboardData(i, j.toMutableList(), k.toMutableList())
    }

}
