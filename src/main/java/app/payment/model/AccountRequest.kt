package app.payment.model

import dg.b_2

/**
 * Only type is non-null; iban, sortCode and accountNumber may each be null.
 */
data class AccountRequest(
    @b_2("type")
    val type: String,
    @b_2("iban")
    val iban: String?,
    @b_2("sort_code")
    val sortCode: String?,
    @b_2("account_number")
    val accountNumber: String?
)
