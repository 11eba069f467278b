package app.document

import dg.SerializedName

/**
 * Wraps a single required kycId under the key "kycId".
 */
data class IdvRegisterDto(
    @SerializedName("kycId")
    val kycId: String
)
