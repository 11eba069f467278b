/*
 * Sends payments through the PaymentApi that Retrofit creates, and turns each raw response into a
 * PaymentStatusResponse with the injected PaymentStatusMapper. Both suspend methods take the same
 * path: copy the arguments into a request DTO, call one endpoint, then map the result. Neither
 * catches errors, so an exception from a failing call reaches the caller.
 */
package app.pay

import api.PaymentApi
import app.payment.dto2.FxPaymentRequestDto
import app.payment.dto2.InternalPaymentRequestDto
import java.math.BigDecimal
import java.util.Currency
import payments.PaymentStatusMapper
import retrofit2.Retrofit
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse

class PayNetworkStorage(
    serviceLocator: Retrofit,
    val config: PaymentStatusMapper,
) {
    val api: PaymentApi = serviceLocator.create(PaymentApi::class.java)

    suspend fun sentMoneyToBeneficiaryFx(
        amount: BigDecimal,
        currency: Currency,
        beneficiaryId: String,
        quoteId: String,
        identificationToken: String?,
    ): PaymentStatusResponse {
        // The Currency is reduced to its ISO 4217 code string. The contact payment below takes
        // that code as a plain String instead.
        val i = FxPaymentRequestDto(
            amount = amount,
            currencyCode = currency.currencyCode,
            quoteId = quoteId,
            beneficiaryId = beneficiaryId,
            identificationToken = identificationToken,
        )
        val response = api.payByBeneficiaryAndQuote(i)
        return config.toPaymentStatus(response)
    }

    suspend fun sentMoneyToContact(
        id: ContactCustomerId,
        amount: BigDecimal,
        currencyCode: String,
        comment: String,
        currentRandomHash: String?,
    ): PaymentStatusResponse {
        // The request carries both the contact's customerHash and phoneNumber, and the comment
        // becomes its reference.
        val i = InternalPaymentRequestDto(
            amount = amount,
            currencyCode = currencyCode,
            reference = comment,
            customerHash = id.customerHash,
            phoneNumber = id.phoneNumber,
            identificationToken = currentRandomHash,
        )
        val response = api.quaviViaNumber(i)
        return config.toPaymentStatus(response)
    }
}
