/*
 * Pairs a country code and city name with a flag saying whether that city is available.
 */
package ride2

data class AvailableCity(
    val countryCode: String,
    val city: String,
    val isAvailable: Boolean
) {

}
