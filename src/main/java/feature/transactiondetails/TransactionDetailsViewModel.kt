/*
 * Loads one transaction together with the customer's account data and exposes it as LiveData for a
 * details screen through a chain of combine blocks. Setting transactionIdLive and
 * transactionKeyLive starts a load that writes detailsLive, splitLive and userLive. The theme plus
 * detailsLive then yields the name, icon, color, signed amount, timestamp and note flags.
 * Separately, splitLive and userLive with the theme build the participant list, and that list with
 * the theme yields hasSplitLive and the split summary, so split data passes through two stages.
 */
package feature.transactiondetails

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.AccountRepository
import app.di.component2.StatementRepository
import app.livedata.SingleLiveEvent
import app.icons.mainIconRes
import app.icons.transactionTypeLabel
import app.livedata.combine2
import app.livedata.combine3
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import format.AmountFormatter
import format.DateFormatter
import java.math.BigDecimal
import splitbill.debtor.SplitBillDebtorUIModel
import splitbill4.FenbeRenDetail
import tech.prirelix.global.R
import txn.category.TransactionDetails
import user.Customer
import util2.zip

class TransactionDetailsViewModel(
    private val accountRepository: AccountRepository,
    private val resourceProvider: ErrorListener,
    private val amountFormatter: AmountFormatter,
    private val dateTimeFormatter: DateFormatter,
    private val transactionRepository: StatementRepository
) : BaseViewModel() {

    // arguments
    val transactionIdLive = MutableLiveData<String>()
    val transactionKeyLive = MutableLiveData<String>()

    // data input
    val detailsLive = MutableLiveData<TransactionDetails>()
    private val splitLive = MutableLiveData<FenbeRenDetail?>()
    private val userLive = MutableLiveData<Customer>()

    // ui output
    val nameLive = MutableLiveData<String>()
    val colorLive = MutableLiveData<Int>()
    val iconDrawableLive = MutableLiveData<Drawable?>()
    val descriptionLive = MutableLiveData<String?>()
    val amountLive = MutableLiveData<String>()
    val isIncomingLive = MutableLiveData<Boolean>()
    val isSharedLive = MutableLiveData<Boolean>()
    val timestampLive = MutableLiveData<String>()
    val noteLive = MutableLiveData<String>()
    val splitSummaryLive = MutableLiveData<String?>()
    val hasSplitLive = MutableLiveData<Boolean>()
    val showNoteLive = MutableLiveData<Boolean>()
    val splitParticipantsLive = MutableLiveData<List<SplitBillDebtorUIModel>>()

    // view state
    val stateLive = MutableLiveData<ContentState>()
    val navigationEvents = SingleLiveEvent<NavDirections>()
    val shareEvents = SingleLiveEvent<Pair<String, String>>()

    init {
        // get transaction
        transactionIdLive.combine2(transactionKeyLive) { transactionId, transactionKey ->
            jobs.launch("getTransaction", viewModelScope) {
                // Loading is set before the zipped requests start. Errors go through
                // catchByViewModel with resourceProvider and stateLive, so the state switches to
                // CONTENT only inside collect.
                stateLive.value = ContentState.LOADING
                accountRepository.getAccountData().zip(
                    transactionRepository.getTransactionDetails(transactionId, transactionKey)
                ).catchByViewModel(resourceProvider, stateLive).collect { (user, transactionRes) ->
                    stateLive.value = ContentState.CONTENT
                    // Inside with, split refers to transactionRes.split, so splitLive receives the
                    // same split the details carry. These three writes start the derivation blocks
                    // below.
                    with(transactionRes) {
                        detailsLive.value = this
                        splitLive.value = split
                        userLive.value = user
                    }
                }
            }
        }

        // default state
        themeLiveData.combine2(detailsLive) { theme, transaction ->
            val detail = transaction.transaction
            // transaction type with ordinal 5
            isIncomingLive.value = detail.typeCode.ordinal == 5
            // Only the transaction's own title is used here; the merchant name is not consulted.
            nameLive.value = detail.title
            descriptionLive.value = detail.transactionTypeLabel(theme.resources)
            // type ordinal 10 shows the switch icon, direction ordinals 0 / 1 are out / in
            iconDrawableLive.value = when {
                // This check comes first, so a type with ordinal 10 gets the switch icon whatever
                // its direction. Any other direction ordinal gives null, and no drawable lookup
                // happens.
                detail.typeCode.ordinal == 10 -> R.drawable.ic_switch_on_bg
                detail.direction.ordinal == 0 -> R.drawable.ic_arrow_out_on_bg
                detail.direction.ordinal == 1 -> R.drawable.ic_arrow_in_on_bg
                else -> null
            }?.let { res -> theme.getDrawable(res) }
            colorLive.value = detail.mainIconRes()
            // For direction ordinal 0, a copy of the amount is negated before formatting, so a
            // value of 12.50 becomes -12.50. Ordinal 1 passes through unchanged, and any other
            // ordinal throws NoWhenBranchMatchedException inside this block.
            amountLive.value = (when (detail.direction.ordinal) {
                0 -> detail.amount.copy(value = detail.amount.value * BigDecimal.valueOf(-1))
                1 -> detail.amount
                else -> throw NoWhenBranchMatchedException()
            }).let(amountFormatter::formatAmount)
            // Both parts come from the same date: the time text, then a comma and a space, then
            // the day-month-year text.
            timestampLive.value = dateTimeFormatter.timeFormat.format(detail.date) + ", " +
                    dateTimeFormatter.formatDayMonthYear(detail.date)
            // This is false both when fenbeRen is null and when canFenbeRen is false.
            isSharedLive.value = detail.fenbeRen?.canFenbeRen == true
            // Notes appear only when a debtor exists; otherwise the value is an empty string.
            noteLive.value = detail.fenbeRen?.notes.takeIf { detail.fenbeRen?.debtor != null } ?: ""
            // This is null when fenbeRen is absent, true when a creditor or debtor is set, and
            // false when fenbeRen has neither.
            showNoteLive.value = if (detail.fenbeRen != null) {
                detail.fenbeRen?.creditor != null || detail.fenbeRen?.debtor != null
            } else null
        }

        // fill in data for each participant
        themeLiveData.combine3(splitLive, userLive) { theme: Resources.Theme, splitDetail, user ->
            splitParticipantsLive.value = mutableListOf<SplitBillDebtorUIModel>().apply {
                // A null splitLive leaves the list empty. userLive's image is read only when
                // splitWithMyself is set, and that entry then comes first.
                splitDetail?.let { splitDetail ->
                    splitDetail.splitWithMyself?.let { myself ->
                        add(
                            SplitBillDebtorUIModel(
                                name = theme.getThemeString(R.string.fenbeRen_label_me),
                                amount = myself,
                                imageUri = user.userImage,
                                status = null
                            )
                        )
                    }
                    // Debtors follow in the order the split lists them. Each name is first and
                    // last name joined by one space, and each entry keeps the debtor's status.
                    addAll(splitDetail.splitBillDebtors.map { item ->
                        SplitBillDebtorUIModel(
                            name = "${item.firstName} ${item.lastName}",
                            amount = item.amount,
                            imageUri = item.avatarUri,
                            status = item.status
                        )
                    })
                }
            }
        }

        // update split title
        themeLiveData.combine2(splitParticipantsLive) { theme: Resources.Theme, participants ->
            hasSplitLive.value = participants.isNotEmpty()
            // For example, with the user plus two debtors, the size 3 is formatted into the
            // summary string; an empty list gives null, and hasSplitLive becomes false.
            splitSummaryLive.value = if (participants.isNotEmpty()) {
                theme.getFormattedThemeString(
                    R.string.fenbeRen_label_splitBillWithPeopleFormat,
                    participants.size
                )
            } else null
        }
    }

}
