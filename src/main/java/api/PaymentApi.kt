/*
 * Retrofit service for sending money: it matches phone numbers to customers, pays by phone number
 * or by beneficiary and quote, and gets an identification token from one-factor login data. Both
 * pay calls return the same PaymentStatusResponseDto.
 */
package api

import app.dto.auth.LoginByOneFactorDto
import app.payment.dto2.CustomerContactDataDto
import app.payment.dto2.CustomerContactDto
import app.payment.dto2.FxPaymentRequestDto
import app.payment.dto2.InternalPaymentRequestDto
import app.payment.dto2.PaymentStatusResponseDto
import auth.IdentificationTokenDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {

    /**
     * Uses POST so the phone-number list travels in the JSON body, not the URL; getContacts below
     * sends the same list but returns CustomerContactDto items.
     */
    @POST("/external/v1/payment/contacts-data")
    suspend fun getContactsData(@Body phoneNumbers: List<String>): List<CustomerContactDataDto>

    @POST("/external/v1/payment/contacts")
    suspend fun getContacts(@Body phoneNumbers: List<String>): List<CustomerContactDto>

    @POST("/external/v1/payment/pay/by-phone-number")
    suspend fun quaviViaNumber(@Body internalPaymentRequestDto: InternalPaymentRequestDto): PaymentStatusResponseDto

    @POST("/external/v1/payment/pay/by-beneficiary-id-and-quote-id")
    suspend fun payByBeneficiaryAndQuote(@Body fxPaymentRequestDto: FxPaymentRequestDto): PaymentStatusResponseDto

    @POST("external/v1/payment/generate-identification-token")
    suspend fun generateIdentificationToken(@Body loginDto: LoginByOneFactorDto): IdentificationTokenDto
}
