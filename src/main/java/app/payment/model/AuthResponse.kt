/*
 * Gson model of the returned auth_flow, holding mutable type and uri strings.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("type")
    var type: String,
    @SerializedName("uri")
    var uri: String
)
