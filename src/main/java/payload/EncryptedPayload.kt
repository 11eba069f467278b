/*
 * Gson-mapped cipher text and initialization vector; either may be null.
 */
package payload

import com.google.gson.annotations.SerializedName

class EncryptedPayload(
    @field:SerializedName("cipherText") val cipherText: ByteArray?,
    @field:SerializedName("initializationVector") val initializationVector: ByteArray?
)
