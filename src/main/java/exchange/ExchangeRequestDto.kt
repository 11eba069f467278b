/*
 * Gson-mapped exchange request that refers to an earlier quote by its ID.
 */
package exchange

import com.google.gson.annotations.SerializedName

/**
 * Only buyAccountId is nullable, so every other field is required.
 */
data class ExchangeRequestDto(
    @SerializedName("sellAccountId")
    val sellAccountId: String,
    @SerializedName("buyAccountId")
    val buyAccountId: String?,
    @SerializedName("quoteId")
    val quoteId: String,
    @SerializedName("identificationToken")
    val identificationToken: String
)
