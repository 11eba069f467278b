/*
 * Gson-mapped accounts response holding the account list and a status string.
 */
package banking.dto

import com.google.gson.annotations.SerializedName

data class TLAccountsResponse(
    @SerializedName("results")
    val results: List<TLAccountDto>,
    @SerializedName("status")
    val status: String
)
