/*
 * Builds the home screen's HomeData and triggers reloads. getConfig merges four source flows into
 * HomeData, and refreshHomeData asks those sources to reload so the flows can emit again.
 */
package app.usecase.impl

import app.api.ChatRepository
import app.api.CurrencyApi
import app.api.DocumentRepository
import app.api.MembershipApi
import app.api.NotificationApi
import app.di.component2.ConfigRepository
import app.offers.IconKind
import app.util3.UserDataProvider
import home.HomeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class HomeUseCaseImpl(
    private val accountRepository: CurrencyApi,
    private val promotionRepository: NotificationApi,
    private val adsProvider: UserDataProvider,
    private val locationRepository: DocumentRepository,
    private val configRepository: ChatRepository,
    private val bannerRepository: MembershipApi
) : ConfigRepository {

    /**
     * combine waits until all four flows have emitted, then re-emits on any change. ::HomeData
     * takes the values by position, so the flow order must match its constructor.
     */
    override suspend fun getConfig(): Flow<HomeData> = combine(
        accountRepository.observeSelectedCurrency(),
        adsProvider.getUserData().filterNotNull(),
        accountRepository.observeCurrencies(),
        promotionRepository.observeUnreadCount(),
        ::HomeData
    )

    override suspend fun refreshHomeData(value: String?) {
        accountRepository.refreshCurrencies()
        bannerRepository.refreshMemberships()
        // A null value skips only the download. A thrown exception stops every later step.
        if (value != null) locationRepository.downloadDocument(value)
        adsProvider.refreshUserData()
        promotionRepository.enablePush()
        configRepository.sendMessage(IconKind.HOME)
        configRepository.sendMessage(IconKind.CRITICAL)
    }
}
