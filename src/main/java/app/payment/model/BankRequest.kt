/*
 * Gson model pairing a party's name with its AccountRequest under the account key.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class BankRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("account")
    val account: AccountRequest
)
