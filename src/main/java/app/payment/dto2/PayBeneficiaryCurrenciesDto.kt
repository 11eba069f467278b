/*
 * Gson-mapped list of currencies for paying a beneficiary, plus a default currency.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName

data class PayBeneficiaryCurrenciesDto(
    @SerializedName("currencies") val currencies: List<String>,
    @SerializedName("defaultCurrency") val defaultCurrency: String
)
