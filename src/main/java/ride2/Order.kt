/*
 * Records an order whose fields, from status through ride distance, may all be null.
 */
package ride2

data class Order(
    val status: OrderStatus?,
    val rideId: String?,
    val carId: String?,
    val origin: Location?,
    val destination: Location?,
    val rideDistance: Distance?
)
