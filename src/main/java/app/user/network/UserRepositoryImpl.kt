/*
 * Implements AccountRepository by delegating to a UserNetworkStorage and holding the current
 * Customer in a LocalStorage cache that expires after 30 minutes and reloads through
 * source.getUser(). Read methods expose that cached Customer as a Flow, or map it to its Address.
 * Write methods call the network first, then either patch the cached Customer or drop it so the
 * next read fetches again. The remaining calls pass straight through to the source.
 */
package app.user.network

import android.net.Uri
import app.api.AccountRepository
import app.cache.ExpiryPolicy
import app.dto2.CustomerRequestDto
import app.storage.LocalStorage
import auth.OtpDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.user.Address
import user.Customer
import user.StudentVerification

class UserRepositoryImpl(private val source: UserNetworkStorage) :
    AccountRepository {

    /**
     * The cache is keyed by Unit, so a capacity of 1 holds the single current customer; every
     * cache call in this class uses that same key.
     */
    private val customerStorage = LocalStorage(
        capacity = 1,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = { _: Unit -> source.getUser() }
    )

    override suspend fun refreshSession() {
        customerStorage.fetchData(Unit)
    }

    override fun observeCurrentAccount() = customerStorage.get(Unit)

    override suspend fun loginWithCredentials(username: String, password: String): OtpToken =
        source.changeUserEmail(username, password)

    /**
     * This is a cold flow, so each collector triggers a fresh network call and receives one value
     * without touching the cache.
     */
    override fun observeUserProfile(): Flow<StudentVerification> = flow {
        emit(source.getStudentVerification())
    }

    override fun observeAccount(): Flow<Customer> = observeCurrentAccount()

    override suspend fun updateAvatar(uri: Uri) {
        val uploadPhoto = source.uploadPhoto(uri)
        // This runs only after the upload returns, so a failed upload leaves the cached customer
        // unchanged.
        customerStorage.update(Unit) {
            it.copy(userImage = uploadPhoto)
        }
    }

    override suspend fun updateCredentials(otpId: String, otpCode: String) {
        source.userService.saveCustomerData(
            OtpDto(
                otpId = otpId,
                otpCode = otpCode
            )
        )
        // Dropping the entry forces the next read to reload the customer from the source.
        customerStorage.cleanKey(Unit)
    }


    override suspend fun logout() {
        source.userService.rateApp()
    }

    override suspend fun signUpWithOtp(
        otpId: String,
        otpCode: String,
        verificationToken: String
    ): OtpToken = source.changeUserPhoneNumber(otpId, otpCode, verificationToken)

    override fun observeAddress(): Flow<Address> {
        return UserAddressFlow(
            customerStorage.get(Unit)
        )
    }

    override suspend fun updateAddress(
        verificationToken: String,
        address: Address
    ) {
        source.userService.saveCustomerAddress(
            CustomerRequestDto(
                source.verificationMapper.toDto(address),
                null,
                verificationToken,
                null,
                null
            )
        )
        customerStorage.update(Unit) {
            it.copy(
                address = address
            )
        }
    }


    override suspend fun resetPassword(otpId: String, otpCode: String) =
        source.verifyChangeCustomerData(otpId, otpCode)

    /**
     * Forwards each upstream Customer as its address, without filtering repeated values.
     */
    private class UserAddressFlow(private val upstream: Flow<Customer>) : Flow<Address> {
        override suspend fun collect(collector: FlowCollector<Address>) {
            upstream.collect(UserAddressCollector(collector))
        }

        //mapping flow collector
        private class UserAddressCollector(private val downstream: FlowCollector<Address>) :
            FlowCollector<Customer> {
            override suspend fun emit(value: Customer) {
                val address = value.address
                downstream.emit(address)
            }
        }
    }
}
