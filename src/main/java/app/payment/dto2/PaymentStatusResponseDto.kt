package app.payment.dto2

import json.JsonName
import java.math.BigDecimal

/**
 * Only status is always present; errorDescription is private, so callers cannot read it.
 */
data class PaymentStatusResponseDto(
    @JsonName("status") val status: String,
    @JsonName("amount") val amount: BigDecimal?,
    @JsonName("currencyCode") val currencyCode: String?,
    @JsonName("errorCode") val errorCode: String?,
    @JsonName("errorDescription") private val errorDescription: String?
)
