/*
 * Gson-mapped response that wraps the "results" list of bank provider records.
 */
package banking.dto

import com.google.gson.annotations.SerializedName
import providers2.TLBankProviderDto

data class TLBanksResponse(
    @SerializedName("results")
    val results: List<TLBankProviderDto>
)
