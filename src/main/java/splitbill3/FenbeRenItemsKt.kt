/*
 * Turns split-bill requests into list rows. A non-empty input yields a history title followed by
 * one history row per request, in input order. Each row's icon and type label come from the
 * request type, and its opacity and status label come from the request status. An empty input
 * returns an empty list.
 */
package splitbill3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import splitbill4.FenbeRenStatus as RequestStatus
import billtype.SplitBillType
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

/**
 * Build items for split the bill screen.
 *
 * @param from List<FenbeRenRequest>
 * @param mode selects the status label of completed requests
 * @return MutableList<FenbeRenItem>
 */
fun buildItems(from: List<FenbeRenRequest>, mode:Int): MutableList<FenbeRenItem> {
    val items = mutableListOf<FenbeRenItem>()

    if (from.isNotEmpty()) {

        items += FenbeRenItem.SectionTitleItem(R.string.fenbeRen_label_history)

        items +=
            from.map {
                FenbeRenItem.HistoryItem(
                    amount = it.amount,
                    alpha = when (it.status) {
                        RequestStatus.REJECTED -> 0.5f
                        RequestStatus.ACCEPTED -> 1.0f
                        else -> error("Should not be used with status: ${it.status}")
                    },
                    avatarUri = it.avatarUri,
                    fullName = it.fullName,
                    typeIcon = getTypeIcon(type = it.type),
                    typeDescription = getTypeDescription(type = it.type),
                    statusDescription = when (it.status) {
                        RequestStatus.REJECTED -> R.string.fenbeRen_label_declined
                        // The accepted label depends on mode: 1 gives the sent label, 2 gives the
                        // completed label, and any other value throws. For example, an accepted
                        // request with mode 2 yields fenbeRen_label_completed, while a rejected
                        // one ignores mode.
                        RequestStatus.ACCEPTED -> when(mode){
                            0-> throw NullPointerException()
                            1-> R.string.fenbeRen_label_sent
                            2-> R.string.fenbeRen_label_completed
                            else-> throw NoWhenBranchMatchedException()
                        }
                        else -> error("Should not be used with status: ${it.status}")
                    }
                )
            }
    }

    return items
}

/**
 * Return split the bill type icon.
 * */
@DrawableRes
fun getTypeIcon(type: SplitBillType): Int {
    // Has no else branch, so every SplitBillType value must be covered here.
    return when (type) {
        SplitBillType.SPLIT_BILL -> R.drawable.split_the_bill_ic_split_p
        SplitBillType.REQUEST_MONEY -> R.drawable.split_the_bill_ic_direct_request_on_b
    }
}

/**
 * Return split the bill type description.
 * */
@StringRes
fun getTypeDescription(type: SplitBillType): Int {
    // Mirrors getTypeIcon, returning the string resource shown beside that icon.
    return when (type) {
        SplitBillType.SPLIT_BILL -> R.string.fenbeRen_label_splitBill
        SplitBillType.REQUEST_MONEY -> R.string.fenbeRen_label_requestMoney
    }
}
