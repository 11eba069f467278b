package app.payment.dto2

import json.JsonName
import java.math.BigDecimal

/**
 * paymentType is a free string, so unknown types still deserialize.
 */
data class PaymentTypeDto(
    @JsonName("currencyCode") val currencyCode: String,
    @JsonName("fee") val fee: BigDecimal,
    @JsonName("paymentType") val paymentType: String
)
