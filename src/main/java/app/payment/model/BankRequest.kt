package app.payment.model

import dg.b_2

/**
 * Serves as both beneficiary and remitter in TLSinglePaymentRequest; account is required.
 */
data class BankRequest(
    @b_2("name")
    val name: String,
    @b_2("account")
    val account: AccountRequest
)
