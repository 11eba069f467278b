package app.account.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tech.prirelix.global.domain.entity.country.Country

/**
 * Result holding a selected country.
 *
 * @property country a country.
 * @property isFromGps if the selected country was determined by GPS.
 */
@Parcelize
data class CountryResult(
    val country: Country,
    val isFromGps: Boolean,
) : Parcelable {
    /**
     * Replaces the generated text with Result(...), showing the country and the GPS flag.
     */
    override fun toString(): String = "Result(country=$country, isFromGps=$isFromGps)"
}
