/*
 * Bank transaction record with an id, an amount in the shared AmountDto, and source and
 * destination account numbers, which map to the JSON keys accountNumberFrom and accountNumberTo.
 */
package app.payment.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class BankTransactionInfoDto(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("transactionAmount")
    val transactionAmount: AmountDto,
    @SerializedName("accountNumberFrom")
    val accountFrom: BankAccountNumberDto,
    @SerializedName("accountNumberTo")
    val accountTo: BankAccountNumberDto
)
