package app.faq3

import app.api.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import tech.prirelix.global.domain.type.faq.FaqType

/**
 * The app's FAQ: every question id that has a title and an answer in the app's texts, with the
 * topic its id names.
 */
class FaqRepositoryImpl : NotificationRepository {

    private val questions: List<FaqData> =
        ids("FAQ_ACCOUNT_", 11, FaqType.ACCOUNT) +
            ids("FAQ_APPS_", 5, FaqType.APP) +
            ids("FAQ_CARDS_", 11, FaqType.CARD) +
            ids("FAQ_PAYMENTS_", 8, FaqType.PAYMENT) +
            ids("FAQ_TRANSACTIONS_", 5, FaqType.TRANSACTION) +
            ids("FAQ_SECURITY_", 3, FaqType.SECURITY) +
            ids("FAQ_OTHER_", 5, FaqType.OTHER)

    override fun observeNotifications(): Flow<List<FaqData>> = flowOf(questions)

    private fun ids(prefix: String, count: Int, type: FaqType): List<FaqData> =
        (1..count).map { FaqData(prefix + it.toString().padStart(2, '0'), type) }
}
