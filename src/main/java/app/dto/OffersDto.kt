/*
 * Wraps the list of offers found under the JSON key offers.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OffersDto(
    @SerializedName("offers")
    val offers: List<OfferDto>
)
