/*
 * Declares the account contract: non-suspending getters return Flows of Address, Customer,
 * UserInfo, PhotoStatus and a Boolean, while suspend functions do one-shot work, three of which
 * return a token.
 */
package app.di.component2

import user.Customer
import user.StudentVerification
import user.UserInfo
import tokens.IdentificationToken
import kotlinx.coroutines.flow.Flow
import app.photo.PhotoStatus
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.user.Address

interface AccountRepository {
    fun getAddress(): Flow<Address>
    fun getAccountData(): Flow<Customer>
    fun getLinkedAccountRegistrationStatus(): Flow<Boolean>
    fun getAccountType(): Flow<UserInfo>
    /**
     * This getter is suspend even though it returns a Flow, so a coroutine is needed just to
     * obtain the Flow.
     */
    suspend fun getAccountTypeAndTracking(): Flow<StudentVerification>
    fun getAccountRestrictions(): Flow<PhotoStatus>
    suspend fun refreshAccount()
    suspend fun requestAccountVerification(accountId: String, accountPath: String): OtpToken
    /**
     * Takes the same accountId and accountPath as requestAccountVerification plus a code, and also
     * yields an OtpToken.
     */
    suspend fun requestOtpToken(accountId: String, accountPath: String, code: String): OtpToken
    suspend fun requestIdentificationToken(first: String, second: String): IdentificationToken
    suspend fun syncAccountStatus(subscription: String, recurringException: String)
    suspend fun updateAddress(id: String, address: Address)
}
