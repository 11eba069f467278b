/*
 * Request body for issuing a card, where every field is optional and defaults to null.
 */
package card.dto

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings null fields are left out of the JSON, so only the fields a caller
 * sets are sent.
 */
data class IssueCardRequestDto(
    @SerializedName("designId") val designId: String? = null,
    @SerializedName("material") val material: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("address") val address: CardAddressDto? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("threeDSpassword") val threeDSpassword: String? = null
)
