/*
 * Account session and profile actions such as login, sign-up, logout, password reset and address,
 * avatar or email updates run as suspend calls, while address, StudentVerification and Customer
 * state arrive through Flows.
 */
package app.api

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.user.Address
import tokens.IdentificationToken
import user.Customer
import user.StudentVerification

interface AccountRepository {

    fun observeAddress(): Flow<Address?>

    suspend fun logout()

    /**
     * Both this call and signUpWithOtp return an OtpToken, while resetPassword returns an
     * IdentificationToken instead.
     */
    suspend fun loginWithCredentials(email: String, password: String): OtpToken

    suspend fun refreshSession()

    suspend fun signUpWithOtp(phone: String, email: String, password: String): OtpToken

    fun observeUserProfile(): Flow<StudentVerification?>

    /**
     * Typed Flow<Customer>, so unlike observeCurrentAccount it cannot emit null.
     */
    fun observeAccount(): Flow<Customer>

    suspend fun updateAddress(customerId: String, address: Address)

    suspend fun resetPassword(email: String, phone: String): IdentificationToken

    suspend fun updateAvatar(uri: Uri)

    suspend fun updateCredentials(userId: String, email: String)

    /**
     * observeCurrentAccount emits nullable Customer values, so collectors must handle null.
     */
    fun observeCurrentAccount(): Flow<Customer?>
}
