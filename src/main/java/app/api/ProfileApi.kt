/*
 * Declares profile operations. The request, confirm, update, remove and details calls return an
 * OtpToken, fetchProfile and searchProfile return an IdentificationToken, and tags and status are
 * observed as Flows.
 */
package app.api

import app.membership.MembershipPlan
import kotlinx.coroutines.flow.Flow
import android.net.Uri
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.user.Address
import tokens.IdentificationToken
import user.Prospect

interface ProfileApi {
    suspend fun requestProfileOtp(channel: String): OtpToken
    suspend fun confirmProfileOtp(code: String): OtpToken
    suspend fun updateProfileField(field: String, value: String): OtpToken
    suspend fun removeProfileOtp(code: String): OtpToken
    /**
     * Combines field, value and OTP code in a single call.
     */
    suspend fun updateProfileWithOtp(field: String, value: String, code: String): OtpToken
    suspend fun fetchProfile(id: String): IdentificationToken
    suspend fun fetchProfileDetails(id: String): OtpToken
    /**
     * Returns a Boolean check for a field and value.
     */
    suspend fun checkProfileField(field: String, value: String): Boolean
    suspend fun updateAddress(addressId: String, address: Address)
    suspend fun searchProfile(query: String, scope: String): IdentificationToken
    /**
     * Takes an android.net.Uri for the avatar.
     */
    suspend fun uploadAvatar(uri: Uri)
    fun observeProfileTags(): Flow<List<MembershipPlan>>
    fun observeProfileStatus(): Flow<Prospect>
    suspend fun saveProfileSettings(field: String, value: String)
    suspend fun clearProfile()
}
