package app.document

import dg.SerializedName

/**
 * The status is kept as a raw string and is not checked here.
 */
data class CustomerCreatedStatusDto(
    @SerializedName("status")
    val status: String,
)
