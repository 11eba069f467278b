/*
 * Gson model for a payment reference, holding a type and a reference string.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class ReferenceRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("reference")
    val reference: String
)
