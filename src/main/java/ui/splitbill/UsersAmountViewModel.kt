/*
 * Drives the split-bill screen. The fragment puts the account id, transaction id, split-with-me
 * flag and contact ids into the input LiveData, and three combinations turn them into text and
 * rows. The first loads the transaction and publishes it to transactionLive, which feeds the other
 * two. The second fills the header texts. The third computes an equal share per person and builds
 * the contact rows in splitItems. Failures end in an ERROR screenState, with a retry-button error
 * when contact permission is missing.
 */
package ui.splitbill

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.ContactsUseCase
import app.di.component2.SettingsStoreUseCase
import app.di.component2.SplitBillUseCase
import app.di.component2.TransactionUseCase
import app.icons.mainIconRes
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.combine4
import app.presentation.error.ErrorHandler
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getFormattedThemeString
import beneficiary.Contact
import error.presentation.ErrorWithRetryButton
import format.AmountFormatter
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.math.RoundingMode
import java.util.Currency
import models.Transaction
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.exeption.permission.ContactPermissionException

class UsersAmountViewModel(
    private val errorHandler: ErrorHandler,
    private val moneyFormatter: AmountFormatter,
    private val transactionUseCase: TransactionUseCase,
    private val contactsUseCase: ContactsUseCase,
    private val settingsUseCase: SettingsStoreUseCase,
    internal val splitBillUseCase: SplitBillUseCase,
) : BaseViewModel() {
    val accountIdLive = MutableLiveData<String>()
    val transactionLive = MutableLiveData<Transaction>()
    val transactionIdLive = MutableLiveData<String>()
    val splitWithMeLive = MutableLiveData<Boolean>()
    val contactsLive = MutableLiveData<List<String>>()
    val screenState = MutableLiveData<ContentState>()
    val totalBillText = MutableLiveData<String>()
    val splitCountText = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<Int>()
    val transactionTitle = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val splitItems = MutableLiveData<List<UserAmountUIModel>>()
    val contentVisible = MutableLiveData<Boolean>()
    val navigationEvents = SingleLiveEvent<Pair<String, String>>()

    /** The error listener the next button's split-bill request reports to. */
    val actionState: ErrorListener get() = errorHandler

    init {
        // The screen stays LOADING until a non-null transaction arrives, because filterNotNull
        // drops null emissions. Each later emission updates transactionLive again.
        combine2(accountIdLive, transactionIdLive) { accountId, transactionId ->
            jobs.launch("getTransaction", viewModelScope) {
                screenState.value = ContentState.LOADING
                transactionUseCase.observeDocument(accountId, transactionId).filterNotNull()
                    .catchByViewModel(errorHandler, screenState)
                    .collect { transaction ->
                        transactionLive.value = transaction
                        screenState.value = ContentState.CONTENT
                    }
            }
        }
        // The header total uses the full transaction amount. The people count adds the user when
        // splitWithMe is true; for example, 2 contact ids with splitWithMe gives 3.
        combine4(
            transactionLive,
            contactsLive.map { contacts ->
                contacts.size
            },
            splitWithMeLive,
            themeLiveData
        ) { transaction, contactCount, splitWithMe, theme ->
            totalBillText.value = theme.getFormattedThemeString(R.string.fenbeRen_label_totalBillFormat,
                moneyFormatter.formatAmount(transaction.amount))

            // when splitting with me, I count as one more person
            val peopleCount = if (splitWithMe) contactCount + 1 else contactCount
            splitCountText.value = theme.getFormattedThemeString(R.string.fenbeRen_label_splitBillWithPeopleFormat,
                peopleCount)
            avatarUrl.value = transaction.mainIconRes()
            transactionTitle.value = transaction.title
            contentVisible.value = true
        }
        combine4(
            themeLiveData,
            transactionLive,
            splitWithMeLive,
            contactsLive,
        ) { theme, transaction, splitWithMe, contactIds ->
            val currency = transaction.amount.currency
            // when splitting with me, I count as one more person
            val peopleCount = if (splitWithMe) contactIds.count() + 1 else contactIds.count()

            // Rounds up to cents, so the shares never total less than the bill. For example,
            // 100.00 split 3 ways gives 33.34 each, 100.02 in all. With no contacts and
            // splitWithMe false, peopleCount is 0, there are no rows and the share is zero.
            val amountPerUser: BigDecimal = if (peopleCount == 0) BigDecimal.ZERO else transaction.amount.value
                .divide(peopleCount.toBigDecimal(), 2, RoundingMode.UP)

            // Each time the settings flow emits, contacts are looked up again by id and the rows
            // are rebuilt with this combination's amountPerUser. This replaces any shares edited
            // in the rows with the equal share.
            jobs.launch("getSplitBillContacts", this.viewModelScope) {
                settingsUseCase.getContact().collect { contactData ->
                    try {
                        val contacts = if (contactData.permissionGranted) {
                            // first() takes only the current lookup result, so later changes to
                            // those contacts do not rebuild the rows on their own.
                            contactsUseCase.findContactsByIds(contactIds).first()
                        } else {
                            throw ContactPermissionException()
                        }

                        // splitWithMe is passed as withUser. No row is built for the user; it only
                        // shifts the contacts' positions by one.
                        val label = if (splitWithMe) buildSplitItems(
                            theme, amountPerUser, currency, contacts, true
                        ) else buildSplitItems(theme, amountPerUser, currency, contacts, false)

                        splitItems.value = label
                    } catch (e: Exception) {
                        // A permission error becomes an ERROR state with a retry button. Any other
                        // exception goes to errorHandler, whose callback sets ERROR with the error
                        // it reports.
                        if (!handlePermissionError(e)) errorHandler.handle(
                            e
                        ) { screenState.value = ContentState.ERROR.apply { error = it } }
                    }
                }
            }
        }
    }

    /**
     * Gives every contact the same share and picks a background by position: top corners for 0,
     * bottom corners for lastPosition, plain otherwise. With withUser and 2 contacts, positions 1
     * and 2 give plain then bottom. Without the user, a single contact is position 0 and also
     * lastPosition, and the 0 branch wins.
     */
    private fun buildSplitItems(
        theme: Resources.Theme,
        amountPerUser: BigDecimal,
        currency: Currency,
        contacts: List<Contact>,
        withUser: Boolean,
    ): List<UserAmountUIModel> {
        // when the user is included, the user's row comes first
        val lastPosition = if (withUser) contacts.lastIndex + 1 else contacts.lastIndex
        return contacts.mapIndexed { index, contact ->
            val position = if (withUser) index + 1 else index
            UserAmountUIModel(
                contact = contact,
                amount = Amount(amountPerUser, currency),
                name = contact.userName,
                imageUri = contact.imageUri,
                background = when (position) {
                    0 -> theme.getDrawable(R.drawable.bg_rounded_top_14_sf_v)
                    lastPosition -> theme.getDrawable(R.drawable.bg_rounded_bot_14_sf_v)
                    else -> theme.getDrawable(R.drawable.bg_sf_v)
                }
            )
        }
    }

    /**
     * Returns true only for ContactPermissionException, after setting a retry-button error; the
     * caller then skips the general handler.
     */
    private fun handlePermissionError(e: Throwable): Boolean {
        if (e is ContactPermissionException) {
            screenState.value = ContentState.ERROR.apply {
                error =
                    ErrorWithRetryButton(R.string.general_error_contactsPermissionRequire)
            }

            return true
        }
        return false
    }
}
