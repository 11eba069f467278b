/*
 * Describes one merchant offer that Gson maps from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null, and percentage is an Int here, unlike the string percentage in
 * CashbackOptionsDto.
 */
data class OfferDto(
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("clickUrl")
    val clickUrl: String,
    @SerializedName("logoUrl")
    val logoUrl: String,
    @SerializedName("websiteUrl")
    val websiteUrl: String,
    @SerializedName("percentage")
    val percentage: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("category")
    val category: String
)
