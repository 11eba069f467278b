/*
 * Nested in JPaymentSessionRequestDto; all four fields, date of birth included, are plain strings
 * with no format check here.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class JPrimaryAccountDetails(
        @SerializedName("name")
        val name: String,
        @SerializedName("accountNumber")
        val accountNumber: String,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String,
        @SerializedName("postCode")
        val postCode: String
)
