/*
 * Holds optional financial-profile answers for JSON. Every field defaults to null, so callers set
 * only the answers they have, and by default Gson leaves null fields out when serializing. The
 * overseasTransaction property uses the plural overseasTransactions key.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class FinancialDetailsDto(
    @SerializedName("accountPurpose")
    val accountPurpose: String? = null,

    @SerializedName("occupation")
    val occupation: String? = null,

    @SerializedName("employeeStatus")
    val employeeStatus: String? = null,

    @SerializedName("expectedFunds")
    val expectedFunds: String? = null,

    @SerializedName("sourceOfFunds")
    val sourceOfFunds: List<String>? = null,

    @SerializedName("overseasTransactions")
    val overseasTransaction: List<String>? = null,

    @SerializedName("otherCountries")
    val otherCountries: List<String>? = null,
)
