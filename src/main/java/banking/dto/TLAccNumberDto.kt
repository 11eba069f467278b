/*
 * Gson-mapped account number record in which iban is required, while SWIFT/BIC, number and sort
 * code may be null.
 */
package banking.dto

import com.google.gson.annotations.SerializedName

data class TLAccNumberDto(
    @SerializedName("iban")
    val iban: String,
    @SerializedName("swift_bic")
    val swiftBic: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("sort_code")
    val sortCode: String?
)
