/*
 * Gson-mapped country lists: a suggested list and the full list, as strings.
 */
package country

import com.google.gson.annotations.SerializedName

data class SuggestedCountryDto(
    @SerializedName("suggested") val suggested: List<String>,
    @SerializedName("all") val all: List<String>
)
