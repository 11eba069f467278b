package app.fenberen

import dg.b_2
import java.math.BigDecimal

/**
 * Shares DebtorCreateDto's last five fields and tags, adding status, names, avatarUrl and
 * decisionDateTime; only avatarUrl is nullable.
 */
data class DebtorDto (
    @b_2("status") var status: String,
    @b_2("firstName") var firstName: String,
    @b_2("lastName") var lastName: String,
    @b_2("avatarUrl") var avatarUrl: String?,
    @b_2("decisionDateTime") var decisionDateTime: String,
    @b_2("phoneNumber") var phoneNumber: String,
    @b_2("amount") var amount: BigDecimal,
    @b_2("currency") var currencyCode: String,
    @b_2("customerHash") var customerHash: String,
    @b_2("notes") var notes: String
)
