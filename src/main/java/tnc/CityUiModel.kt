/*
 * Mutable model rebound for each available-city row. All fields stay null until the first bind.
 */
package tnc

internal class CityUiModel {
    var cityName: String? = null
    var countryName: String? = null
    var imageResId: Int? = null
}
