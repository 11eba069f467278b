/*
 * Maps a payment status DTO to the domain PaymentStatusResponse: the status text, and for failures
 * the error code, becomes a TransferResult. The amount is copied as is, and the currency code
 * becomes a java.util.Currency.
 */
package payments

import app.payment.dto2.PaymentStatusResponseDto
import banking.TransferResult
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse
import java.util.Currency

class PaymentStatusMapper(
    val resolver: Resolver,
) {
    fun toPaymentStatus(dto: PaymentStatusResponseDto): PaymentStatusResponse {
        // "FAIL" and "OTHER" share one error-code mapping, and an unlisted or null error code
        // gives FAIL_UNKNOWN. Any other status, null included, throws IllegalStateException
        // through error().
        val result: TransferResult = when(dto.status){
            "SUCCESS_IN_THE_NEXT_BANKING_DAY" -> TransferResult.SUCCESS_NEXT_BANKING_DAY
            "SUCCESS" -> TransferResult.SUCCESS
            "FAIL", "OTHER" -> when(dto.errorCode){
                "AMOUNT_SHOULD_BE_GREATER_ZERO" -> TransferResult.FAIL_AMOUNT_SHOULD_BE_GREATER_ZERO
                "SHORT_NAME_DUPLICATION" -> TransferResult.FAIL_SHORT_NAME_DUPLICATION
                "INSUFFICIENT_FUNDS" -> TransferResult.FAIL_INSUFFICIENT_FUNDS
                "MESSAGE_ID_DUPLICATION" -> TransferResult.FAIL_MESSAGE_ID_DUPLICATION
                "INVALID_ACCOUNT_NUMBER" -> TransferResult.FAIL_INVALID_ACCOUNT_NUMBER
                "INCORRECT_AMOUNT_FORMAT" -> TransferResult.FAIL_INCORRECT_AMOUNT_FORMAT
                else -> TransferResult.FAIL_UNKNOWN
            }
            else -> error("unsupported type")
        }
        return PaymentStatusResponse(
            status = result,
            amount = dto.amount,
            currencyCode = dto.currencyCode?.let { Currency.getInstance(it) },
        )
    }
}
