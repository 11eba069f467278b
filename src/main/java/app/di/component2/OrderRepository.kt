package app.di.component2

import kotlinx.coroutines.flow.Flow
import ride2.AvailableCity
import ride2.CarInfo
import ride2.Me
import ride2.Order
import ride2.Rate
import ride2.Ride
import ride2.ValidateRide
import tech.prirelix.global.domain.entity.user.Address

interface OrderRepository {
    fun getOrders(): Flow<List<AvailableCity>>
    fun getOrderByCode(orderCode: String,): Flow<Order>
    fun getOrderTracking(): Flow<CarInfo>
    fun getShippingAddress(): Flow<Me>
    fun getCheckoutInfo(): Flow<Boolean>
    fun getShippingLabelUrl(): Flow<Boolean>
    /**
     * These three take no arguments and suspend for a single Ride, unlike the Flow getters above.
     */
    suspend fun getShippingContact(): Ride
    suspend fun getShippingRoute(): Ride
    suspend fun checkAvailability(): Ride
    /**
     * getRatesAll and validateAddress both need the orderCode together with the Address.
     */
    suspend fun getRatesAll(orderCode: String, address: Address): Ride
    suspend fun validateAddress(orderCode: String, address: Address): ValidateRide
    suspend fun saveAddress(address: Address)
    suspend fun sendShipRatesOrder(ratesType: Rate)
    suspend fun changeOrder()
    suspend fun dropOrder()
}
