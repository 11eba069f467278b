/*
 * Gson-mapped pair of currency codes, one sold and one bought.
 */
package exchange

import com.google.gson.annotations.SerializedName

data class CurrencyPairDto(
    @SerializedName("sellCurrency")
    val sellCurrency: String,
    @SerializedName("buyCurrency")
    val buyCurrency: String
)
