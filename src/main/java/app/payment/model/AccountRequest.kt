/*
 * Gson model of a bank account: a required type string plus nullable iban, sort_code and
 * account_number fields.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class AccountRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("sort_code")
    val sortCode: String?,
    @SerializedName("account_number")
    val accountNumber: String?
)
