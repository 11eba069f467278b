package app.fenberen

import dg.b_2
import java.math.BigDecimal

/**
 * Non-null: id, status, names, amount and currency; the rest may be null. amount is BigDecimal,
 * whose equals also compares scale, so 1.0 differs from 1.00.
 */
data class FenbeRenRequestDto (
    @b_2("id")
    var id: String,
    @b_2("status")
    var status: String,
    @b_2("firstName")
    var firstName: String,
    @b_2("lastName")
    var lastName: String,
    @b_2("avatarUrl")
    var avatarUrl: String?,
    @b_2("amount")
    var amount: BigDecimal,
    @b_2("currency")
    var currency: String,
    @b_2("decisionDateTime")
    var decisionDateTime: String?,
    @b_2("notes")
    var notes: String?,
    @b_2("type")
    var type: String?,
    @b_2("merchantName")
    var merchantName: String?,
    @b_2("merchantAvatarUrl")
    var merchantAvatarUrl: String?,
    @b_2("originalTransactionReference")
    var originalTransactionReference: String?,
    @b_2("completedTransactionReference")
    var completedTransactionReference: String?,
)
