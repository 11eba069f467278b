package app.splitbill

import android.net.Uri
import amount.AmountMapper
import app.fenberen.FenbeRenRequestDto
import app.uri.StringToUriConverter
import splitbill.type.SplitBillType
import splitbill4.FenbeRenStatus
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

internal class FenbeRenMapper(
    private val amountMapper: AmountMapper,
    private val userMapper: StringToUriConverter,
) {
    /**
     * Any status other than exactly "PENDING", "ACCEPTED" or "REJECTED", case included, throws
     * IllegalStateException. userFullName joins the names with one space, so an empty first name
     * leaves a leading space. Null avatar URLs stay null, and type is always SPLIT_THE_BILL.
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
            userFirstName = input.firstName,
            userLastName = input.lastName,
            userFullName = "${input.firstName} ${input.lastName}",
            userAvatar = input.avatarUrl?.let { Uri.parse(it) },
            amount = amountMapper.createAmount(input.amount, input.currency),
            type = SplitBillType.SPLIT_THE_BILL,
            merchantName = input.merchantName,
            merchantAvatar = input.merchantAvatarUrl?.let { Uri.parse(it) },
            notes = input.notes,
            originalTransactionReference = input.originalTransactionReference,
            completedTransactionReference = input.completedTransactionReference,
        )
    }
}
