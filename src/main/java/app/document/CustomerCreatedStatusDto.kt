/*
 * Carries the single status string that Gson reads from the JSON status key.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class CustomerCreatedStatusDto(
    @SerializedName("status")
    val status: String,
)
