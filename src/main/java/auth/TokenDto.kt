/*
 * Access and refresh token pair, each defaulting to an empty string.
 */
package auth

import com.google.gson.annotations.SerializedName

data class TokenDto(
    @SerializedName("accessToken")
    var accessToken: String = "",
    @SerializedName("refreshToken")
    var refreshToken: String = ""
)
