/*
 * Describes one car; its id and location may be null, while name, description, plate and CarStatus
 * are always set.
 */
package ride2

data class CarInfo(
    val id: String?,
    val name: String,
    val description: String,
    val licensePlate: String,
    val location: Location?,
    val status: CarStatus
)
