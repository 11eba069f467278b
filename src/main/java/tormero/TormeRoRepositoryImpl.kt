/*
 * Implements ProfileRepository by forwarding each call to a ride operation on
 * TormeRoNetworkStorage, with three single-entry LocalStorage caches keyed by Unit in front of the
 * cities, me-details and order-details fetches. Mutating calls run the network call first and then
 * clear the affected cache key. The order-details and me-details observers clear their whole cache
 * in onStart, before the cached flow is collected.
 */
package tormero

import app.api.ProfileRepository
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ride2.Rate
import ride2.Ride
import tech.prirelix.global.domain.entity.user.Address

class TormeRoRepositoryImpl(
    private val dataSource: TormeRoNetworkStorage
) : ProfileRepository {

    /**
     * Kept for 5 minutes under the single Unit key, so a capacity of 1 holds the only entry.
     */
    private val availableCitiesLocalStorage = LocalStorage<Unit, _>(
        capacity = 1,
        policy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetcher = { dataSource.getAvailableCities() },
    )

    /**
     * The 1-second expiry means a cached entry only serves reads made close together in time.
     */
    private val meDetailsLocalStorage = LocalStorage<Unit, _>(
        capacity = 1,
        policy = ExpiryPolicy(1, TimeUnit.SECONDS),
        fetcher = { dataSource.getMeDetails() },
    )

    private val orderDetailsLocalStorage = LocalStorage<Unit, _>(
        capacity = 1,
        policy = ExpiryPolicy(1, TimeUnit.SECONDS),
        fetcher = { dataSource.getOrderDetails() },
    )

    override suspend fun loadProfile() {
        dataSource.disableRide()
        meDetailsLocalStorage.cleanKey(Unit)
    }

    override suspend fun fetchOnboardingStep(): Ride {
        val ride = dataSource.cancelRide()
        // Clears order details only after cancelRide returns, so a failed cancel leaves the cache
        // as it was.
        orderDetailsLocalStorage.cleanKey(Unit)
        return ride
    }

    override suspend fun fetchOnboardingState(): Ride {
        val ride = dataSource.endRide()
        // refreshProfile drops both the me-details and order-details entries after the ride ends.
        refreshProfile()
        return ride
    }

    override suspend fun submitOnboarding(): Ride {
       val ride = dataSource.startRide()
        refreshProfile()
        return ride
    }

    override suspend fun saveAddress(address: Address) {
        dataSource.enableRide(address)
        meDetailsLocalStorage.cleanKey(Unit)
    }

    override suspend fun saveProfileDetails(rate: Rate) {
        dataSource.rateRide(rate)
    }

    override suspend fun completeOnboarding() {
        dataSource.accept()
    }

    override fun observeProfileSections() = availableCitiesLocalStorage.get(Unit)

    /**
     * Not cached: each collection calls getCarInfo again.
     */
    override fun observeProfileSection(id: String) = flow {
        emit(dataSource.getCarInfo(id))
    }

    /**
     * onStart runs cleanAll before upstream collection, so the cache is emptied every time a
     * collector subscribes.
     */
    override fun observeProfileSettings() = orderDetailsLocalStorage.get(Unit).onStart {
        orderDetailsLocalStorage.cleanAll()
    }

    override suspend fun updateProfileAddress(id: String, address: Address) =
        dataSource.orderRide(id, address)


    override suspend fun validateProfileAddress(id: String, address: Address)=
        dataSource.validateRide(id, address)

    override fun observeProfileSummary() = meDetailsLocalStorage.get(Unit).onStart {
        meDetailsLocalStorage.cleanAll()
    }

    override suspend fun refreshProfile() {
        meDetailsLocalStorage.cleanKey(Unit)
        orderDetailsLocalStorage.cleanKey(Unit)
    }

    override suspend fun resetProfile() {
        // Only order details are cleared; me details stay until expiry or another clear.
        orderDetailsLocalStorage.cleanKey(Unit)
    }
}
