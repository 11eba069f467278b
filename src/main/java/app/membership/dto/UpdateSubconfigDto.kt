/*
 * Gson payload that pairs a plan code with one subconfig code, both required strings.
 */
package app.membership.dto

import com.google.gson.annotations.SerializedName

data class UpdateSubconfigDto(
    @SerializedName("planCode")
    val planCode: String,
    @SerializedName("subconfigCode")
    val subconfigCode: String,
)
