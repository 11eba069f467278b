package txn.category

import android.net.Uri
import splitbill4.FenbeRenStatus
import tech.prirelix.global.domain.entity.money.Amount

/**
 * One person a split bill asks to pay: their name, picture, share and whether they answered.
 */
data class SplitBillDebtor(
    val firstName: String,
    val lastName: String,
    val avatarUri: Uri?,
    val amount: Amount,
    val status: FenbeRenStatus
)
