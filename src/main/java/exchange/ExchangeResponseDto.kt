/*
 * Gson-mapped exchange result with a status, both currencies, the amounts and optional error
 * details.
 */
package exchange

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Kotlin names differ from the JSON keys: sellCurrency fills sourceCurrency and buyAmount fills
 * targetAmount, and the amounts and error fields are nullable.
 */
data class ExchangeResponseDto(
    @SerializedName("status")
    val status: String,
    @SerializedName("sellCurrency")
    val sourceCurrency: String,
    @SerializedName("buyCurrency")
    val targetCurrency: String,
    @SerializedName("sellAmount")
    val sourceAmount: BigDecimal?,
    @SerializedName("buyAmount")
    val targetAmount: BigDecimal?,
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("errorDescription")
    val errorDescription: String?
)
