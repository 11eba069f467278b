/*
 * Declares user data access whose methods mostly return card types from app.card: Flows of
 * AccountCards, Card, CardControls and DeliveryOption. Suspend calls update, block, verify or look
 * up users. The address calls take and return the user entity Address. Verification can be
 * observed as a Flow and set by a suspend call.
 */
package app.di.component2

import app.card.AccountCardId
import app.card.AccountCards
import app.card.Card
import app.card.CardControls
import app.card.CardPushProvisioning
import app.card.CardSecure
import app.card.CardToken
import app.card.DeliveryOption
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.user.Address
import app.model2.AddressFieldValidationError
import app.model2.PaymentChannel

interface UserRepository {
    fun getLinkedAccounts(): Flow<List<AccountCards>>
    suspend fun deleteUser(userId: String)
    /**
     * Takes a user id but emits CardControls, not a profile type.
     */
    fun getUserProfile(userId: String): Flow<CardControls>
    suspend fun updateUserProfile(userId: String, firstName: String, lastName: String)
    fun observeUserLoggedIn(): Flow<Boolean>
    fun observeUserPreferences(activityType: AccountCardId): Flow<Card>
    fun getUserSessions(user: String): Flow<List<Card>>
    /**
     * Takes two token strings and answers a CardToken that may be null, so callers must handle a
     * missing token.
     */
    suspend fun getUserToken(rawToken: String, secureToken: String): CardToken?
    suspend fun getNearbyServices(address: Address): Flow<List<AddressFieldValidationError>>
    /**
     * saveUserPreferences, updateUserPreferences and resetUserPreferences each take only an
     * AccountCardId and return nothing.
     */
    suspend fun saveUserPreferences(activityType: AccountCardId)
    suspend fun updateUserPreferences(activityType: AccountCardId)
    suspend fun resetUserPreferences(activityType: AccountCardId)
    suspend fun setUserAddressFlag(userId: String, channel: PaymentChannel, accuracy: Boolean)
    suspend fun getUserSettings(locale: String): CardSecure
    suspend fun searchUsers(firstName: String, lastName: String, email: String): CardPushProvisioning
    suspend fun blockUser(userId: String, walletId: String)
    fun getUserContacts(userName: String): Flow<List<DeliveryOption>>
    suspend fun saveUserAddress(address: Address)
    suspend fun removeUserAddress(userId: String, addressId: String)
    /**
     * Takes a raw token and a platform string and answers a non-null String.
     */
    suspend fun lookupUserName(rawToken: String, platform: String): String
    fun getUserAddresses(): Flow<List<Address>>
    fun observeUserVerified(): Flow<Boolean>
    suspend fun setUserVerified(verified: Boolean)
    fun getUserBadge(user: String): Flow<AccountCards>
    fun getUserLimit(first: String, second: String): Flow<Card>
    fun observeUserActive(userId: String): Flow<Boolean>
    /**
     * Despite the observe prefix, this is a suspend call that returns a Flow of pairs. The
     * CardToken half of each pair may be null.
     */
    suspend fun observeUserStatus(platform: AccountCardId): Flow<Pair<Card, CardToken?>>
}
