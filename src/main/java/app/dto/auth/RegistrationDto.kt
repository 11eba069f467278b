package app.dto.auth

import com.google.gson.annotations.SerializedName

/**
 * The JSON shape matches LoginByOneFactorDto: installationId plus hash.
 */
data class RegistrationDto(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("hash")
    val hash: String
)
