/*
 * Declares order operations: Flow getters for cities, a total, an order by id and Boolean checks,
 * plus suspend calls that return a Ride or ValidateRide or nothing.
 */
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
    fun getAvailableCities(): Flow<List<AvailableCity>>
    fun getOrderTotal(): Flow<Order>
    fun getOrderById(orderId: String): Flow<CarInfo>
    fun getDeliveryOptions(): Flow<Me>
    fun isTncAccepted(): Flow<Boolean>
    fun isAnyOrderExist(): Flow<Boolean>
    suspend fun getOrders(): Ride
    suspend fun getReceipts(): Ride
    suspend fun getPendingOrders(): Ride
    /**
     * placeOrder and cancelOrder both need the order id together with the Address.
     */
    suspend fun placeOrder(id: String, payMethod: Address): Ride
    /**
     * Returns ValidateRide where placeOrder returns Ride.
     */
    suspend fun cancelOrder(cartId: String, payMethod: Address): ValidateRide
    suspend fun updateShippingAddress(address: Address)
    suspend fun updateRecipient(recipient: Rate)
    suspend fun clearCart()
    suspend fun resetOrders()
}
