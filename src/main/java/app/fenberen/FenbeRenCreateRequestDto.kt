/*
 * Top-level create request body that nests DataDto under the "data" key.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName

data class FenbeRenCreateRequestDto (
    @SerializedName("data")
    val data: DataDto
)
