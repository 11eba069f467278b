package app.usecase.impl

import app.api.ChatRepository
import app.api.NotificationApi
import app.di.component2.SettingsRepository
import app.offers.IconKind
import dashboard2.DashboardData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class DashboardUseCaseImpl(
    private val dashboardRepository: NotificationApi,
    private val accountRepository: ChatRepository
) : SettingsRepository {

    /**
     * Emits nothing until all three flows have emitted once, then rebuilds DashboardData from the
     * latest values on every change.
     */
    override fun getDashboardData(): Flow<DashboardData?> = combine(
        dashboardRepository.observeUnreadCount(),
        accountRepository.observeMessages(IconKind.DASHBOARD_1),
        accountRepository.observeMessages(IconKind.DASHBOARD_2)
    ) { i,j,k ->
        DashboardData(i,j,k)
    }

}
