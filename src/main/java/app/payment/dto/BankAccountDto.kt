/*
 * Gson-mapped bank account with an id, type, currency and optional display name, plus nested
 * account-number and provider objects; accountInfo reads the JSON key accountNumber.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class BankAccountDto(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("accountNumber")
    val accountInfo: BankAccountNumberDto,
    @SerializedName("provider")
    val provider: BankProviderDto
)
