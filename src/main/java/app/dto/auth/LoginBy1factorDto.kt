/*
 * Pairs an installation id with a hash for a Gson-serialized login body.
 */
package app.dto.auth

import com.google.gson.annotations.SerializedName

data class LoginByOneFactorDto(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("hash")
    val hash: String
)
