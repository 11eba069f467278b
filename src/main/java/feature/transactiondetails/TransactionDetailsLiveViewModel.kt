/*
 * Loads one transaction together with the customer's account data and turns it into many LiveData
 * outputs for a details screen. Setting transactionIdLive and transactionKeyLive starts a load
 * that writes detailsLive and userLive. A block that combines detailsLive, the theme and userLive
 * then fills the title, amount, time, colors, note flags and the split participant list. A last
 * block turns that list into the split summary. The map-derived fields follow detailsLive,
 * photoUriLive, counterpartyLive and counterpartyNameInput directly, and the derived text is
 * rebuilt when themeLiveData emits a new theme.
 */
package feature.transactiondetails

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.camera.photo.FeatureEventObserver
import app.di.component2.AccountRepository
import app.di.component2.StatementRepository
import app.livedata.SingleLiveEvent
import app.icons.getCategoryColor
import app.icons.getCategoryLabel
import app.icons.toLatLng
import app.icons.transactionDrawable
import androidx.core.graphics.ColorUtils
import app.livedata.combine2
import app.livedata.combine3
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeColorFromTheme
import app.ui.util.getThemeString
import com.google.android.gms.maps.model.LatLng
import format.AmountFormatter
import format.DateFormatter
import splitbill.debtor.SplitBillDebtorUIModel
import splitbill4.FenbeRenDetail
import tech.prirelix.global.R
import txn.category.AddressFormatter
import txn.category.TransactionDetails
import user.Customer
import util2.zip

class TransactionDetailsLiveViewModel(
    private val resourceProvider: ErrorListener,
    private val accountRepository: AccountRepository,
    private val transactionRepository: StatementRepository,
    private val amountFormatter: AmountFormatter,
    private val dateTimeFormatter: DateFormatter
) : BaseViewModel() {

    // arguments
    val transactionIdLive = MutableLiveData<String>()
    val transactionKeyLive = MutableLiveData<String>()

    // data input
    val detailsLive = MutableLiveData<TransactionDetails>()
    private val splitLive = MutableLiveData<FenbeRenDetail?>()
    private val userLive = MutableLiveData<Customer>()

    // view state
    val stateLive = MutableLiveData<ContentState>()
    val commandsEvents = SingleLiveEvent<Unit>()
    val shareEvents = SingleLiveEvent<Pair<String, String>>()

    // ui output
    val titleLive = MutableLiveData<String?>()
    val subtitleLive = MutableLiveData<String?>()
    val counterpartyLive = MutableLiveData<String?>()
    val referenceLive = MutableLiveData<String>()
    val isDeletableLive = MutableLiveData<Boolean>()
    val iconResLive = MutableLiveData<Int>()
    val iconSizeLive = MutableLiveData<Int>()
    val styledTextLive = MutableLiveData<Spannable?>()
    val createdLive = MutableLiveData<String?>()
    // photo
    val photoUriLive = MutableLiveData<Uri?>()
    val photoLive = MutableLiveData<Drawable?>()
    val counterpartyNameInput = MutableLiveData<String?>()
    val isEditableLive = MutableLiveData<Boolean>()
    val noteLive = MutableLiveData<String?>()
    val splitSummaryLive = MutableLiveData<String?>()
    val hasSplitLive = MutableLiveData<Boolean>()
    val hasNoteLive = MutableLiveData<Boolean?>()
    val splitParticipantsLive = MutableLiveData<List<SplitBillDebtorUIModel>>()
    // derivatives
    val counterpartyName: LiveData<String?> = detailsLive.map {
        // This is null when the merchant, its location or its address is missing; otherwise it
        // holds the address as AddressFormatter formats it. As a result, hasCounterpartyName is
        // false both for null and for an empty formatted string.
        it.transaction.merchantInfo?.location?.address?.let { AddressFormatter.format(it) }
    }
    val counterpartyLocation: LiveData<LatLng?> = detailsLive.map {
        // This is null unless the merchant location has coordinates; when they exist, toLatLng
        // converts them into a LatLng.
        it.transaction.merchantInfo?.location?.coordinates?.toLatLng()
    }
    val hasCounterpartyName: LiveData<Boolean> = counterpartyName.map {
        it.isNullOrEmpty().not()
    }
    val hasTitle: LiveData<Boolean> = counterpartyLive.map {
        it.isNullOrEmpty().not()
    }
    /**
     * This tracks counterpartyNameInput, which the transaction block fills with the merchant name,
     * so it is true only when that name is non-empty.
     */
    val hasNote: LiveData<Boolean> = counterpartyNameInput.map {
        it.isNullOrEmpty().not()
    }
    /**
     * This is true when the merchant has no image URI, because the transaction block copies
     * merchantInfo?.img into photoUriLive.
     */
    val imageAbsentLive: LiveData<Boolean> = photoUriLive.map { it == null }

    init {
        // transaction
        detailsLive.combine3(themeLiveData, userLive) { transaction, theme, user ->
            val detail = transaction.transaction
            // title
            titleLive.value = detail.merchantInfo?.name ?: detail.title
            // category label
            createdLive.value = theme.getThemeString(detail.category.getCategoryLabel())
            // photo uri
            photoUriLive.value = detail.merchantInfo?.img
            photoLive.value = transactionDrawable(detail, theme)
            // icon
            val color = theme.getThemeColorFromTheme(detail.category.getCategoryColor())
            // iconResLive receives a resolved color int, not a resource id. iconSizeLive gets the
            // same color with its alpha set to 40 of 255 by ColorUtils, so 0xFF2196F3 becomes
            // 0x282196F3.
            iconResLive.value = color
            iconSizeLive.value = ColorUtils.setAlphaComponent(color, 40)
            // amount
            subtitleLive.value = amountFormatter.formatSignedAmount(detail)
            // timestamp
            referenceLive.value = dateTimeFormatter.formatDateTime(detail.date)
            // counterparty
            counterpartyNameInput.value = detail.merchantInfo?.name
            // deletable transaction types, by ordinal
            isDeletableLive.value = when (detail.typeCode.ordinal) {
                // The result depends on the declaration order of the typeCode enum. Inserting or
                // reordering constants changes which types count as deletable.
                1, 4, 6, 9, 11, 14, 16, 18, 20, 22, 24, 26, 28, 30, 33, 34 -> true
                else -> false
            }

            // This is false both when fenbeRen is null and when canFenbeRen is false.
            isEditableLive.value = detail.fenbeRen?.canFenbeRen == true
            // Notes are shown only when a debtor exists. With no fenbeRen, no debtor or null
            // notes, the value is an empty string, never null.
            noteLive.value = detail.fenbeRen?.notes.takeIf { detail.fenbeRen?.debtor != null } ?: ""
            // This has three states: null when fenbeRen is absent, true when a creditor or debtor
            // is set, and false when fenbeRen has neither.
            hasNoteLive.value = if (detail.fenbeRen != null) {
                detail.fenbeRen?.creditor != null || detail.fenbeRen?.debtor != null
            } else null


            // The list is built from the details' own split, not from splitLive. With no split it
            // stays empty, which makes hasSplitLive false below. The current user comes first,
            // under the localized "me" label with userLive's image, but only when splitWithMyself
            // is set.
            splitParticipantsLive.value = mutableListOf<SplitBillDebtorUIModel>().apply {
                transaction.split?.let { splitDetail ->
                    splitDetail.splitWithMyself?.let { myselfDetail ->
                        add(
                            SplitBillDebtorUIModel(
                                name = theme.getThemeString(R.string.fenbeRen_label_me),
                                amount = myselfDetail,
                                imageUri = user.userImage,
                                status = null
                            )
                        )
                    }
                    // Debtors follow in the order the split lists them. Each name is first and
                    // last name joined by one space, and each debtor keeps its own status, while
                    // the user's entry has none.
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

        // get transaction
        transactionIdLive.combine2(transactionKeyLive) { transactionId, transactionKey ->
            jobs.launch("getTransaction", viewModelScope) {
                // Loading is set before the zipped flows start, so the screen shows loading while
                // both requests run. Failures go through catchByViewModel, which is given
                // resourceProvider and stateLive.
                stateLive.value = ContentState.LOADING
                // zip pairs the account data with the transaction details, so collect receives a
                // (user, details) pair and switches the state to CONTENT before writing the
                // inputs.
                accountRepository.getAccountData().zip(
                    transactionRepository.getTransactionDetails(transactionId, transactionKey)
                ).catchByViewModel(resourceProvider, stateLive).collect { (user, details) ->
                    stateLive.value = ContentState.CONTENT
                    // These writes feed the combine3 block above, which derives every transaction
                    // output from detailsLive and userLive.
                    detailsLive.value = details
                    splitLive.value = details.split
                    userLive.value = user
                }
            }
        }

        // update split title
        themeLiveData.combine2(splitParticipantsLive) { theme: Resources.Theme, participants ->
            hasSplitLive.value = participants.isNotEmpty()
            // For example, with the user plus two debtors, the size 3 is formatted into the
            // summary string; an empty list gives null.
            splitSummaryLive.value = if (participants.isNotEmpty()) {
                theme.getFormattedThemeString(
                    R.string.fenbeRen_label_splitBillWithPeopleFormat,
                    participants.size
                )
            } else null
        }

        // observe theme changes
        themeLiveData.observeForever(FeatureEventObserver(this, 18))
    }

}
