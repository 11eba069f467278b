/*
 * Pairs a country code with its phone code and name.
 */
package country2

data class CountryData(
    val countryCode: String,
    val phoneCode: String,
    val countryName: String
)
