/*
 * Gson model for the auth_flow object, holding a type and a return_uri.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("return_uri")
    val returnUri: String
)
