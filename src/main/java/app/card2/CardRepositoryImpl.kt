/*
 * Serves card data for MembershipApi by combining CardNetworkStorage calls with LocalStorage
 * caches and one preference-backed flag. Read methods return flows either from a cache keyed by
 * account number, card id, Unit or a (cardId, pan) pair, or from a one-shot flow that calls the
 * network on each collection. Lock, unlock, cancel and control-change methods call the network
 * first and then rewrite the matching cache entry. Construction registers a weak reference to a
 * small memory cache in CacheRegistry.
 */
package app.card2

import account.card.AccountCardLockDto
import android.content.Context
import android.content.SharedPreferences
import app.api.MembershipApi
import app.cache.CacheRegistry
import app.cache.ClearedRefPredicate
import app.cache.ExpiryPolicy
import app.card.AccountCardId
import app.card.Card
import app.card.CardControls
import app.card.CardPushProvisioning
import app.card.CardSecure
import app.card.CardToken
import app.card.DeliveryOption
import app.card.dto.CardPinRequestDto
import app.model2.AddressFieldValidationError
import app.model2.CardStatus
import app.model2.PaymentChannel
import app.storage.LocalStorage
import app.storage.PreferenceStorage
import auth.IdentificationTokenDto
import data.preference.PromotionCategory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import app.memory.MemoryCache

/**
 * accountCardsDbStorage is used only as the persistent source of cardsByAccountCache, and context
 * only to build the preference storage.
 */
internal class CardRepositoryImpl(
    accountCardsDbStorage: AccountCardsDbStorage,
    cardNetworkStorage: CardNetworkStorage,
    context: Context,
) : MembershipApi {

    private val dataSource: CardNetworkStorage = cardNetworkStorage
    private val preferences = PreferenceStorage(
        context = context,
        category = PromotionCategory()
    )

    /**
     * Kotlin runs initializers and init blocks in declaration order, so dataSource and preferences
     * are ready here but the LocalStorage fields below are not yet assigned and must not be
     * touched in this block.
     */
    init {
        // Delivery-status source is never stored; only its memory cache gets registered.
        dataSource::getCardDeliveryStatus
        val refreshTrigger = MutableSharedFlow<Unit>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // With replay 1 and DROP_OLDEST, tryEmit cannot fail for lack of buffer space, so this
        // emission always succeeds.
        refreshTrigger.tryEmit(Unit)
        val memoryCache = MemoryCache<Any, Any>(10)
        val references = CacheRegistry.cacheRefs
        // Entries matched by ClearedRefPredicate are pruned before the new one is added, and the
        // cache is held only weakly, so the registry does not keep it alive.
        references.removeAll(ClearedRefPredicate)
        references.add(WeakReference(memoryCache))
    }

    // Local Storages
    private val cardsByAccountCache = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(1, TimeUnit.MINUTES),
        fetcher = dataSource::getAccountCards,
        persistentSource = accountCardsDbStorage,
    )
    private val cardControlCache = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(1, TimeUnit.MINUTES),
        fetcher = dataSource::getCardControl
    )
    /**
     * Keyed by Unit, so it holds a single entry; the fetcher ignores its argument and calls the
     * untyped getCardDesigns.
     */
    private val cardDesignCache = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(1, TimeUnit.MINUTES),
        fetcher = { _: Unit ->
            dataSource.getCardDesigns()
        },
    )
    /**
     * Also a single Unit-keyed entry, but with a 30-minute expiry policy instead of one minute.
     */
    private val deliveryAddressCache = LocalStorage<Unit, List<Address>>(
        capacity = 10,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = { _: Unit ->
            dataSource.addresses
        },
    )
    /**
     * Keyed by the (cardId, pan) pair; observeMembershipEligible and applyMembershipCode must
     * build the pair in the same order to hit the same entry.
     */
    private val tokenizedCache = LocalStorage(
        capacity = 1,
        policy = ExpiryPolicy(1, TimeUnit.MINUTES),
        fetcher = { it: Pair<String, String> ->
            dataSource.isCardTokenized(it.first, it.second)
        }
    )

    /**
     * Bypasses cardDesignCache and calls the typed getCardDesigns again each time the flow is
     * collected.
     */
    override fun observeCardDesigns(type: MembershipPlanType): Flow<List<CardDesign>> = flow {
        emit(dataSource.getCardDesigns(type))
    }

    /**
     * Hides CLOSED cards, so a card that upgradeMembership marks CLOSED in the cache drops out of
     * this list on its next emission.
     */
    override fun observeMemberships(userId: String) = cardsByAccountCache.get(userId).map {
        it.filter { card -> card.status != CardStatus.CLOSED }
    }

    override fun observeMembership(cardId: String): Flow<CardControls> =
        cardControlCache.get(cardId)

    /**
     * mapNotNull skips emissions where the card id is absent from the account's list, so the flow
     * stays silent rather than emitting null.
     */
    override fun observeMembershipPlan(accountCardId: AccountCardId): Flow<Card> =
        cardsByAccountCache.get(accountCardId.accountNumber).mapNotNull { cards ->
            cards.find { member -> member.cardId == accountCardId.cardId }
        }

    override suspend fun setMembershipAutoRenew(enabled: Boolean) {
        // Writes the same key that observeMembershipActive reads through AdPromoShownReader.
        preferences.update { putBoolean(PREF_AD_PROMO_WAS_SHOWN, enabled) }
    }

    override fun observeMembershipActive(): Flow<Boolean> = preferences.observe(AdPromoShownReader)

    override suspend fun upgradeMembership(accountCardId: AccountCardId) {
        // The network call comes first; if it throws, the cache update below is skipped and the
        // cached status stays as it was.
        dataSource.cardService.cancelCard(cardId = accountCardId.cardId)
        cardsByAccountCache.update(accountCardId.accountNumber) { cards ->
            cards.map { card ->
                if (card.cardId == accountCardId.cardId) {
                    // Only the matching card changes. For example, with cards A and B and cardId
                    // B, the list becomes A unchanged and B with status CLOSED.
                    card.copy(status = CardStatus.CLOSED)
                } else {
                    card
                }
            }
        }
    }

    override suspend fun downgradeMembership(accountCardId: AccountCardId) {
        // locked = true here pairs with LOCKED in the cache, and renewMembership sends false and
        // sets ACTIVE.
        dataSource.cardService.lockCard(
            cardId = accountCardId.cardId,
            body = AccountCardLockDto(locked = true)
        )
        cardsByAccountCache.update(accountCardId.accountNumber) { cards ->
            cards.map { card ->
                if (card.cardId == accountCardId.cardId) {
                    card.copy(status = CardStatus.LOCKED)
                } else {
                    card
                }
            }
        }
    }

    override suspend fun renewMembership(accountCardId: AccountCardId) {
        dataSource.cardService.lockCard(
            cardId = accountCardId.cardId,
            body = AccountCardLockDto(locked = false)
        )
        cardsByAccountCache.update(accountCardId.accountNumber) { cards ->
            cards.map { card ->
                if (card.cardId == accountCardId.cardId) {
                    card.copy(status = CardStatus.ACTIVE)
                } else {
                    card
                }
            }
        }
    }

    override suspend fun changeMembershipPlan(
        cardId: String,
        channel: PaymentChannel,
        enabled: Boolean
    ) {
        val newControl = dataSource.setCardControl(cardId, channel, enabled)
        // The cache takes the control returned by the server rather than one built from the
        // channel and enabled arguments.
        cardControlCache.update(cardId) { newControl }
    }

    override suspend fun fetchMembershipOffer(cardId: String): CardSecure =
        dataSource.getCardSecure(cardId)

    override suspend fun createMembershipOrder(
        cardId: String,
        walletId: String,
        deviceId: String
    ): CardPushProvisioning =
        dataSource.getCardPushProvisioning(cardId, walletId, deviceId)

    override suspend fun removeMembership(
        cardId: String,
        identificationToken: String,
    ) {
        // Only calls the service; no cache entry is changed.
        dataSource.cardService.finalizeActivateCard(
            cardId = cardId,
            body = IdentificationTokenDto(identificationToken)
        )
    }

    override suspend fun updateMembershipAddress(address: Address) {
        // Appends locally without a network call or duplicate check, so adding the same address
        // twice yields two entries.
        deliveryAddressCache.update(Unit) { addresses ->
            addresses + address
        }
    }

    override fun observeMembershipAddresses(): Flow<List<Address>> = deliveryAddressCache.get(Unit)

    override suspend fun observeAddressPlans(address: Address): Flow<List<AddressFieldValidationError>> =
        flow {
            emit(dataSource.validateAddress(address))
        }

    override fun observeMembershipEligible(
        cardId: String,
        pan: String
    ): Flow<Boolean> = tokenizedCache.get(cardId to pan)

    override fun observeMembershipBenefits(id: String): Flow<List<DeliveryOption>> = flow {
        emit(dataSource.getCardDeliveryOptions(id))
    }

    override suspend fun applyMembershipCode(cardId: String, pan: String) {
        // Refetches the entry that observeMembershipEligible reads for the same pair.
        tokenizedCache.fetchData(cardId to pan)
    }

    override suspend fun getMembershipCode(cardId: String, identificationToken: String): String =
        dataSource.getCardPin(cardId, identificationToken)

    override suspend fun cancelMembership(cardId: String) {
        dataSource.cardService.sendRemind3DSPassword(cardId)
    }

    override suspend fun refreshMemberships() {
        // Only the design cache is cleared; the account-card, control, address and tokenization
        // caches keep their entries.
        cardDesignCache.cleanAll()
    }

    override suspend fun deleteMembership(userId: String) {
        // Removes just this account number's entry from cardsByAccountCache.
        cardsByAccountCache.cleanKey(userId)
    }

    override suspend fun subscribeMembership(
        cardId: String,
        password: String,
        identificationToken: String,
    ) {
        // The new PIN and the identification token go together in one request body; nothing is
        // cached.
        dataSource.cardService.finalizeUpdatePin(
            cardId = cardId,
            body = CardPinRequestDto(
                newPin = password,
                identificationToken = identificationToken
            )
        )
    }

    override suspend fun fetchMembershipInfo(cardId: String, pan: String): CardToken? =
        dataSource.getValidCardToken(cardId, pan)

    /**
     * Returns false when the key has never been written.
     */
    private object AdPromoShownReader : (SharedPreferences) -> Boolean {
        override fun invoke(prefs: SharedPreferences): Boolean =
            prefs.getBoolean(PREF_AD_PROMO_WAS_SHOWN, false)
    }

    companion object {

        /**
         * Shared key for the writer in setMembershipAutoRenew and the reader above.
         */
        private const val PREF_AD_PROMO_WAS_SHOWN = "ad_promo_was_shown"
    }
}
