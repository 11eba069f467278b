package app.payment.dto2

import json.JsonName

/**
 * defaultCurrency is a separate value; nothing here ties it to the currencies list.
 */
data class PayBeneficiaryCurrenciesDto(
    @JsonName("currencies") val currencies: List<String>,
    @JsonName("defaultCurrency") val defaultCurrency: String
)
