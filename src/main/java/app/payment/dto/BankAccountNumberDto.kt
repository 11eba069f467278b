/*
 * Bank account number details in which every field is nullable, so an account may carry an IBAN,
 * SWIFT/BIC, number, sort code or none.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class BankAccountNumberDto(
    @SerializedName("iban")
    val iban: String?,

    @SerializedName("swiftBic")
    val swiftBic: String?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("sortCode")
    val sortCode: String?
)
