/*
 * Holds primary nationality, residence and birth countries plus a citizenship list, all as plain
 * strings mapped by Gson.
 */
package app.dto.auth

import com.google.gson.annotations.SerializedName

data class UpdateCitizenshipsDto(
    @SerializedName("primaryNationality")
    val primaryNationality: String,
    @SerializedName("residenceCountry")
    val residenceCountry: String,
    @SerializedName("birthCountry")
    val birthCountry: String,
    @SerializedName("citizenships")
    val citizenships: List<String>
)
