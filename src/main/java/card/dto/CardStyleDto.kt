/*
 * Describes a card's look by type, material, image link, color and style id, and only material is
 * declared nullable.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardStyleDto(
    @SerializedName("cardType") val cardType: String,
    @SerializedName("material") val material: String?,
    @SerializedName("imgLink") val imgLink: String,
    @SerializedName("color") val color: String,
    @SerializedName("styleId") val styleId: String
)
