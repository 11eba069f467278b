package account

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A money account as the backend returns it; accountType is "PRIMARY" or "ADDITIONAL".
 */
data class AccountDto(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("accNumber") val accNumber: String?,
    @SerializedName("customerFullName") val customerFullName: String,
    @SerializedName("sortCode") val sortCode: String?,
    @SerializedName("iban") val iban: String,
    @SerializedName("ibanLocal") val ibanLocal: String?,
    @SerializedName("ibanInternational") val ibanInternational: String?,
    @SerializedName("bic") val bic: String,
    @SerializedName("balance") val balance: BigDecimal,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("accountType") val accountType: String,
    @SerializedName("bank") val bank: String?
)
