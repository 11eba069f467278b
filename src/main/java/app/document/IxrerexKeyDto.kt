/*
 * Pairs the token and secret strings read from or written as JSON.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class IxrerexKeyDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("secret")
    val secret: String,
)
