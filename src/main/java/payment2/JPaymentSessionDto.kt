/*
 * Gson-mapped pair of a session string and its payment reference.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class JPaymentSessionDto(
        @SerializedName("session")
        val session: String,
        @SerializedName("paymentReference")
        val paymentReference: String
)
