/*
 * Implements ProfileApi on top of ProspectNetworkStorage, keeping the prospect and the membership
 * plans in two LocalStorage caches, each keyed by Unit and filled by a network loader. Methods
 * that start an OTP or passcode flow first hash the input with the device id as salt. Writes then
 * keep the cache consistent in one of two ways: address and avatar changes patch the cached
 * prospect, while saveProfileSettings drops the entry so the next read reloads it. login1Factor
 * finishes a passcode change and saves the returned tokens in TokenStore.
 */
package prospect

import android.net.Uri
import app.api.ProfileApi
import app.cache.ExpiryPolicy
import app.dto2.CustomerRequestDto
import app.membership.MembershipPlan
import app.session.token.TokenStore
import app.storage.LocalStorage
import app.util2.hashWithSalt
import auth.OtpDto
import data.preference.DevicePreference
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.exeption.api.auth.WrongPasscodeException
import timber.log.Timber
import user.Prospect
import java.util.concurrent.TimeUnit

class ProspectRepositoryImpl(
    private val tokenStore: TokenStore,
    private val devicePreference: DevicePreference,
    private val prospectNetworkStorage: ProspectNetworkStorage
) : ProfileApi {

    /**
     * Single-entry cache with a 30-minute ExpiryPolicy; when it needs data, the lambda loads the
     * prospect from the network.
     */
    private val prospectStorage =
        LocalStorage<Unit, Prospect>(1, ExpiryPolicy(30, TimeUnit.MINUTES), {
            prospectNetworkStorage.getProspect()
        })

    /**
     * Same setup as prospectStorage, but the lambda loads the list of membership plans.
     */
    private val membershipsLocalStorage =
        LocalStorage<Unit, List<MembershipPlan>>(1, ExpiryPolicy(30, TimeUnit.MINUTES), {
            prospectNetworkStorage.getMembershipPlans()
        })

    /**
     * The device id is used twice, as a request field and as the salt for hashing the input, and
     * the change type is "EMAIL".
     */
    override suspend fun requestProfileOtp(input: String) =
        devicePreference.getDeviceId().let { deviceId ->
            prospectNetworkStorage.initiateChangeByType(deviceId, hashWithSalt(input, deviceId), "EMAIL")
        }

    /**
     * Same hashing as requestProfileOtp, but the change type sent is "PHONE".
     */
    override suspend fun confirmProfileOtp(input: String) =
        devicePreference.getDeviceId().let { deviceId ->
            prospectNetworkStorage.initiateChangeByType(deviceId, hashWithSalt(input, deviceId), "PHONE")
        }

    override suspend fun updateProfileField(field: String, value: String) =
        prospectNetworkStorage.changeUserEmail(field, value)

    /**
     * Same salted-hash pattern, with the change type "ADDRESS".
     */
    override suspend fun removeProfileOtp(input: String): OtpToken {
        val deviceId = devicePreference.getDeviceId()
        return prospectNetworkStorage.initiateChangeByType(deviceId, hashWithSalt(input, deviceId), "ADDRESS")
    }

    override suspend fun updateProfileWithOtp(field: String, otpId: String, otpCode: String) =
        prospectNetworkStorage.changeUserPhoneNumber(field, otpId, otpCode)

    /**
     * Starts a passcode change, sending the input hashed with the device id as salt.
     */
    override suspend fun fetchProfile(input: String) =
        devicePreference.getDeviceId().let { deviceId ->
            prospectNetworkStorage.initiateChangePasscode(deviceId, hashWithSalt(input, deviceId))
        }

    override suspend fun fetchProfileDetails(otpId: String) =
        prospectNetworkStorage.resendOTPCOde(otpId)

    // A wrong passcode is logged and reported as false instead of being rethrown.
    override suspend fun checkProfileField(field: String, value: String): Boolean {
        return try {
            login1Factor(field, value)
            true
        } catch (e: WrongPasscodeException) {
            Timber.e(e)
            false
        }
    }

    override suspend fun updateAddress(identificationToken: String, address: Address) {
        prospectNetworkStorage.prospectApi.updateCustomerAddress(
            CustomerRequestDto(
                prospectNetworkStorage.userStore.toDto(address),
                null,
                identificationToken,
                null,
                null
            )
        )
        // The cached prospect is patched in place only after updateCustomerAddress returns, so a failed
        // request leaves the cache unchanged.
        prospectStorage.update(Unit) {
            it.copy(
                address = address
            )
        }
    }

    override suspend fun searchProfile(otpId: String, otpCode: String) =
        prospectNetworkStorage.verifyChangeCustomerData(otpId, otpCode)

    /**
     * The cache is patched with the URI returned by the upload, not the local one, and is left
     * unchanged if the upload throws.
     */
    override suspend fun uploadAvatar(uri: Uri) {
        val uploadedUri = prospectNetworkStorage.uploadPhoto(uri)
        prospectStorage.update(Unit) { it.copy(userImage = uploadedUri) }
    }

    /**
     * Reads the membership plans from the Unit-keyed cache.
     */
    override fun observeProfileTags() = membershipsLocalStorage.get(Unit)

    /**
     * Reads the prospect from the Unit-keyed cache.
     */
    override fun observeProfileStatus() = prospectStorage.get(Unit)

    override suspend fun saveProfileSettings(otpId: String, otpCode: String) {
        prospectNetworkStorage.prospectApi.updateCustomerData(OtpDto(otpId, otpCode))
        // Drops the cached prospect instead of patching it, so the next read reloads it from the
        // network.
        prospectStorage.cleanKey(Unit)
    }

    override suspend fun clearProfile() = prospectStorage.fetchData(Unit)

    /**
     * Only the identifier is hashed, and the passcode is sent as given; tokens are saved only when
     * finalizeChangePasscode returns, and any exception propagates to the caller.
     */
    suspend fun login1Factor(identifier: String, passcode: String) {
        val deviceId = devicePreference.getDeviceId()
        val hashed = hashWithSalt(identifier, deviceId)
        val tokens = prospectNetworkStorage.finalizeChangePasscode(passcode, deviceId, hashed)
        tokenStore.saveTokens(tokens.accessToken, tokens.refreshToken)
    }
}
