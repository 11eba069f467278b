package app.fenberen

import dg.b_2
import java.math.BigDecimal

/**
 * amount is a BigDecimal; currencyCode is tagged "currency", not its property name.
 */
data class DebtorCreateDto(
    @b_2("phoneNumber")
    val phoneNumber: String,
    @b_2("amount")
    val amount: BigDecimal,
    @b_2("currency")
    val currencyCode: String,
    @b_2("customerHash")
    val customerHash: String,
    @b_2("notes")
    val notes: String,
)
