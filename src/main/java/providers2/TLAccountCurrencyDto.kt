/*
 * Gson-mapped list of currency codes, read from the supported_currencies key.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class TLAccountCurrencyDto(
    @SerializedName("supported_currencies")
    val currencies: List<String>
)
