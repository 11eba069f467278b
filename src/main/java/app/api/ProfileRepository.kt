/*
 * Profile and onboarding operations use ride2 types: suspend calls load, save, submit and reset
 * profile data, and Flows expose sections, settings and a nullable summary.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import ride2.AvailableCity
import ride2.CarInfo
import ride2.Ride
import ride2.Me
import ride2.Order
import ride2.Rate
import ride2.ValidateRide
import tech.prirelix.global.domain.entity.user.Address

interface ProfileRepository {

    suspend fun loadProfile()

    /**
     * These calls and updateProfileAddress all return Ride, so callers read one result
     * shape.
     */
    suspend fun fetchOnboardingStep(): Ride

    suspend fun fetchOnboardingState(): Ride

    suspend fun submitOnboarding(): Ride

    /**
     * Takes no id, unlike updateProfileAddress and validateProfileAddress.
     */
    suspend fun saveAddress(address: Address)

    suspend fun saveProfileDetails(rate: Rate)

    suspend fun completeOnboarding()

    fun observeProfileSections(): Flow<List<AvailableCity>>

    fun observeProfileSection(phone: String): Flow<CarInfo?>

    fun observeProfileSettings(): Flow<Order>

    suspend fun updateProfileAddress(id: String, address: Address): Ride

    /**
     * Returns ValidateRide, whereas updateProfileAddress returns Ride; both take an id and an
     * Address.
     */
    suspend fun validateProfileAddress(customerId: String, address: Address): ValidateRide

    fun observeProfileSummary(): Flow<Me?>

    suspend fun refreshProfile()

    suspend fun resetProfile()
}
