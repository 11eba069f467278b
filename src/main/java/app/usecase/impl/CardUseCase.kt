/*
 * Implements the user repository by passing almost every call straight to the membership API, and
 * builds the few composite streams itself. Account lists from the currency source are narrowed to
 * primary accounts. Each of those accounts' card streams is combined into one list of account
 * cards, and transformLatest restarts that work whenever the account list changes. Card loading
 * errors are swallowed for accounts other than the selected one, so one failing account does not
 * end the combined stream. The non-null language stream from the settings repository drives the
 * eligibility and token lookups, which refetch on every change.
 */
package app.usecase.impl

import app.api.CurrencyApi
import app.api.MembershipApi
import app.api.SettingsRepository
import app.card.AccountCardId
import app.card.AccountCards
import app.card.Card
import app.card.CardControls
import app.card.CardPushProvisioning
import app.card.CardSecure
import app.card.CardToken
import app.card.DeliveryOption
import app.di.component2.UserRepository
import app.model2.AddressFieldValidationError
import app.model2.PaymentChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import models.Account
import tech.prirelix.global.domain.entity.user.Address
import util2.isPrimary

class CardUseCase(
    private val cardApi: MembershipApi,
    private val accountRepo: CurrencyApi,
    private val promoRepo: SettingsRepository
) : UserRepository {

    // Combines the cards of every primary account into one list of account cards.
    private fun observeAccountCards(accounts: List<Account>): Flow<List<AccountCards>> {
        // Both filters keep accounts in the same order, so index i in the combined card lists
        // matches the i-th primary account below. Every primary account must have a non-null
        // account number.
        val cardsList = accounts.filter { it.isPrimary() }
            .map { getUserSessions(it.accountNumber!!) }
        // combine waits until every card stream has emitted once, then re-emits the full list
        // whenever any one of them changes. For primary accounts A and B it yields [cardsA,
        // cardsB].
        return combine(cardsList) { it.toList() }.transformLatest { cards ->
            emit(accounts.filter { it.isPrimary() }.mapIndexed { index2, account ->
                AccountCards(account, cards[index2])
            })
        }
    }

    override fun getLinkedAccounts(): Flow<List<AccountCards>> {
        // transformLatest cancels the card streams of the previous account list as soon as a new
        // list arrives.
        return accountRepo.observeCurrencies().transformLatest { accounts ->
            emitAll(observeAccountCards(accounts))
        }
    }

    override suspend fun deleteUser(userId: String) {
        cardApi.cancelMembership(userId)
    }

    override fun getUserProfile(userId: String): Flow<CardControls> {
        return cardApi.observeMembership(userId)
    }

    override suspend fun updateUserProfile(userId: String, field: String, value: String) {
        cardApi.subscribeMembership(userId, field, value)
    }

    override fun observeUserLoggedIn(): Flow<Boolean> {
        return cardApi.observeMembershipActive()
    }

    override fun observeUserPreferences(
        accountCardId: AccountCardId
    ): Flow<Card> {
        return cardApi.observeMembershipPlan(accountCardId)
    }

    override fun getUserSessions(userId: String): Flow<List<Card>> {
        return cardApi.observeMemberships(userId)
            .catch { e ->
                // Errors are only propagated for the currently selected account
                if (accountRepo.observeSelectedCurrency().first().accountNumber == userId)
                    throw e
                // Any other account gets one empty card list, and its stream then completes.
                // combine in observeAccountCards keeps running with the other accounts' latest
                // lists. first() suspends until a selected account has been emitted.
                emit(emptyList())
            }
    }

    override suspend fun getUserToken(userId: String, code: String): CardToken? {
        return cardApi.fetchMembershipInfo(userId, code)
    }

    override suspend fun getNearbyServices(address: Address): Flow<List<AddressFieldValidationError>> {
        return cardApi.observeAddressPlans(address)
    }

    override suspend fun saveUserPreferences(accountCardId: AccountCardId) {
        cardApi.upgradeMembership(accountCardId)
    }

    override suspend fun updateUserPreferences(accountCardId: AccountCardId) {
        cardApi.downgradeMembership(accountCardId)
    }

    override suspend fun resetUserPreferences(accountCardId: AccountCardId) {
        cardApi.renewMembership(accountCardId)
    }

    override suspend fun setUserAddressFlag(
        userId: String,
        paymentChannel: PaymentChannel,
        flag: Boolean
    ) {
        cardApi.changeMembershipPlan(userId, paymentChannel, flag)
    }

    override suspend fun getUserSettings(userId: String): CardSecure {
        return cardApi.fetchMembershipOffer(userId)
    }

    override suspend fun searchUsers(
        newPin: String,
        authToken: String,
        userId: String,
    ): CardPushProvisioning = cardApi.createMembershipOrder(newPin, authToken, userId)

    override suspend fun blockUser(userId: String, reason: String) {
        cardApi.removeMembership(userId, reason)
    }

    override fun getUserContacts(userId: String): Flow<List<DeliveryOption>> {
        return cardApi.observeMembershipBenefits(userId)
    }

    override suspend fun saveUserAddress(address: Address) {
        cardApi.updateMembershipAddress(address)
    }

    override suspend fun removeUserAddress(userId: String, code: String) {
        cardApi.applyMembershipCode(userId, code)
    }

    override suspend fun lookupUserName(userId: String, code: String): String {
        return cardApi.getMembershipCode(userId, code)
    }

    override fun getUserAddresses(): Flow<List<Address>> {
        return cardApi.observeMembershipAddresses()
    }

    /**
     * While membership is active this emits false; otherwise it follows the linked account cards.
     * drop(1) discards the very first value of the whole stream, but the side effect in map still
     * runs for it.
     */
    override fun observeUserVerified() = cardApi.observeMembershipActive().transformLatest {
        emitAll(
            when {
                it -> flowOf(false)
                else -> accountRepo.observeCurrencies().transformLatest { accounts ->
                    emitAll(observeAccountCards(accounts))
                }.map {
                    // This is true only when no account holds any card, for example two primary
                    // accounts with empty lists. Auto-renew is then set to true on every such
                    // emission.
                    if (it.firstOrNull { it.cards.isNotEmpty() } == null) {
                        setUserVerified(true)
                        true
                    } else false
                }
            }
        )
    }.drop(1)

    override suspend fun setUserVerified(verified: Boolean) {
        cardApi.setMembershipAutoRenew(verified)
    }

    override fun getUserBadge(
        userId: String
    ) = accountRepo.observeCurrencyByCode(userId).transformLatest {
        emitAll(
            when {
                // A missing account emits nothing for that value. A non-primary account gets an
                // empty card list without asking the API.
                it == null -> emptyFlow<AccountCards>()
                it.isPrimary() -> getUserSessions(it.accountNumber!!).transformLatest { cards ->
                    emit(AccountCards(it, cards))
                }
                else -> flowOf(AccountCards(it, emptyList()))
            }
        )
    }

    override fun getUserLimit(
        accountNumber: String,
        cardId: String
    ): Flow<Card> = cardApi.observeMembershipPlan(
        AccountCardId(accountNumber, cardId)
    )

    override fun observeUserActive(userId: String): Flow<Boolean> {
        // Nothing is emitted until a non-null language arrives, and each new language restarts the
        // eligibility stream.
        return promoRepo.observeLanguage().filterNotNull().transformLatest {
            emitAll(cardApi.observeMembershipEligible(userId, it))
        }
    }

    override suspend fun observeUserStatus(
        accountCardId: AccountCardId
    ): Flow<Pair<Card, CardToken?>> {
        val activationPayment = promoRepo.observeLanguage().filterNotNull()
        // mapLatest cancels an unfinished token fetch when the language changes and fetches again
        // with the new value.
        val paymentAction = activationPayment.mapLatest {
            cardApi.fetchMembershipInfo(accountCardId.cardId, it)
        }
        val tokenAction = cardApi.observeMembershipPlan(accountCardId)
        // The lambda swaps its arguments so that the pair is card first and token second. Nothing
        // is emitted until both the plan and a first token fetch have produced a value.
        return paymentAction.combine(tokenAction, { b, a -> a to b })
    }
}
