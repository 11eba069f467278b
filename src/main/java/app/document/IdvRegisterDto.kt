/*
 * Wraps a single kycId string under the kycId JSON key.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class IdvRegisterDto(
    @SerializedName("kycId")
    val kycId: String
)
