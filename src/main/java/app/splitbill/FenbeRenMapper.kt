package app.splitbill

import android.net.Uri
import amount.AmountMapper
import app.fenberen.FenbeRenRequestDto
import app.uri.StringToUriConverter
import billtype.SplitBillType
import splitbill4.FenbeRenStatus
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

internal class FenbeRenMapper(
    val amountMapper: AmountMapper,
    val userMapper: StringToUriConverter,
) {
    /**
     * Any status other than exactly "PENDING", "ACCEPTED" or "REJECTED", case included, throws
     * IllegalStateException. userFullName joins the names with one space, so an empty first name
     * leaves a leading space. Null avatar URLs stay null, and type is always SPLIT_BILL.
     */
    fun map(input: FenbeRenRequestDto): FenbeRenRequest {
        return FenbeRenRequest(
            id = input.id,
            status = when (input.status) {
                "PENDING" -> FenbeRenStatus.PENDING
                "ACCEPTED" -> FenbeRenStatus.ACCEPTED
                "REJECTED" -> FenbeRenStatus.REJECTED
                else -> error("Can't map ${input.status}")
            },
            firstName = input.firstName,
            lastName = input.lastName,
            fullName = "${input.firstName} ${input.lastName}",
            avatarUri = input.avatarUrl?.let { Uri.parse(it) },
            amount = amountMapper.createAmount(input.amount, input.currency),
            type = SplitBillType.SPLIT_BILL,
            merchantName = input.merchantName,
            merchantAvatarUri = input.merchantAvatarUrl?.let { Uri.parse(it) },
            notes = input.notes,
            originalTransactionReference = input.originalTransactionReference,
            completedTransactionReference = input.completedTransactionReference,
        )
    }
}
