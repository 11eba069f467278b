/*
 * Gson model that carries a single wittyPoints count under the JSON key wittyPoints.
 */
package dto

import com.google.gson.annotations.SerializedName

data class PointBalanceDto(
    @SerializedName("wittyPoints")
    val wittyPoints: Int
)
