/*
 * Loads one account's details and turns them into display-ready LiveData for the details screen.
 * Setting accountIdLiveData starts a load, and the repository flow's values land in
 * accountInfoLiveData through AccountInfoCollector, which also moves loadingState from LOADING to
 * CONTENT. Each new account fires transactionsFragmentEvent. Combined with the theme, it also
 * fills the title, styled balance, IBAN, BIC, card list and close-action flag.
 */
package accountdetails.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.AccountCards
import app.card.Card
import app.di.component2.UserRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.ThemeUtils
import format.AmountFormatter
import format.ContextHolder
import models.Account
import accounttype.AccountType
import tech.prirelix.global.R

// Account details view model
class AccountDetailsViewModel(
    val repository: UserRepository,
    val dispatchers: ErrorListener,
    val amountFormatter: AmountFormatter,
    val resourceStyler: ContextHolder
) : BaseViewModel() {
    /**
     * Latest account and its cards, written by AccountInfoCollector; it feeds both the
     * transactions event and the display values built in init.
     */
    val accountInfoLiveData = MutableLiveData<AccountCards>()
    /**
     * Starts true and is rewritten by AccountDetailsTransitionListener each time a MotionLayout
     * transition completes.
     */
    var expanded = true
    /**
     * Each value observed here starts a new load in init.
     */
    val accountIdLiveData = MutableLiveData<String>()
    val loadingState = MutableLiveData<ContentState>()
    val title = MutableLiveData<String>()
    val balance = MutableLiveData<Spannable>()
    val iban = MutableLiveData<String>()
    val bic = MutableLiveData<String>()
    val transactions = MutableLiveData<List<Card>>()
    val showCloseAction = MutableLiveData<Boolean>()
    val closeDialogEvent = SingleLiveEvent<String>()
    val shareInfoEvent = SingleLiveEvent<Unit>()
    val primaryShareInfoEvent = SingleLiveEvent<Unit>()
    val transactionsFragmentEvent = SingleLiveEvent<Account>()
    val cardDetailsEvent = SingleLiveEvent<Card>()

    init {
        // An account id change launches loadAccountInfo in viewModelScope under the job key
        // "accountDetails".
        accountIdLiveData.observeChanges { accountId ->
            jobs.launch(
                "accountDetails",
                viewModelScope
            ) {
                loadAccountInfo(accountId)
            }
        }
        // Every new account cards value also tells the screen which account's transactions to
        // show.
        accountInfoLiveData.observeChanges { cards ->
            transactionsFragmentEvent.setValue(cards.account)
        }
        combine2(
            themeLiveData,
            accountInfoLiveData
        ) { theme, accountCards ->
            val account = accountCards.account
            // The close action is hidden for the primary account and shown for every other account
            // type.
            showCloseAction.setValue(account.accountType != AccountType.PRIMARY)
            // The title joins the currency's display name with either the primary or the
            // additional account label, resolved against the current theme.
            val formattedThemeString =
                ThemeUtils.getFormattedThemeString(
                    theme,
                    R.string.accounts_label_accountLabel,
                    account.balance.currency.displayName,
                    if (account.accountType === AccountType.PRIMARY) getStringRes(
                        R.string.card_label_primaryAccount
                    ) else getStringRes(R.string.accounts_label_additionalAccount)
                )
            title.setValue(formattedThemeString)
            val formattedAmount =
                amountFormatter.formatAmount(account.balance)
            // The last two characters get a smaller text appearance
            if (formattedAmount.length <= 2) {
                // Amounts of two characters or fewer get no text appearance span at all.
                balance.setValue(SpannableString(formattedAmount))
            } else {
                // For example, a formatted "12.50" splits into "12." in Title2 and "50" in Title4,
                // and the builder joins them back into one Spannable.
                val substring = formattedAmount.substring(
                    0,
                    formattedAmount.length - 2
                )
                val substring2 = formattedAmount.substring(
                    formattedAmount.length - 2,
                    formattedAmount.length
                )
                val spannableString = SpannableString(substring)
                val spannableString2 = SpannableString(substring2)
                spannableString.setSpan(
                    TextAppearanceSpan(
                        resourceStyler.context,
                        R.style.TextAppearanceD_Title2
                    ),
                    0,
                    spannableString.length,
                     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString2.setSpan(
                    TextAppearanceSpan(
                        resourceStyler.context,
                        R.style.TextAppearanceD_Title4
                    ),
                    0,
                    spannableString2.length,
                     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                balance.setValue(
                    SpannableStringBuilder().append(
                        spannableString
                    ).append(spannableString2)
                )
            }
            val formattedThemeString2 =
                ThemeUtils.getThemeString(theme, R.string.account_label_iban)
            // IBAN and BIC are each shown as a themed label, a spaced dash, then the raw value.
            iban.setValue("$formattedThemeString2 - ${account.iban}")
            val formattedThemeString3 =
                ThemeUtils.getThemeString(theme, R.string.account_label_bic)
            bic.setValue("$formattedThemeString3 - ${account.bic}")
            transactions.setValue(accountCards.cards)
        }
    }

    private suspend fun loadAccountInfo(accountId: String) {
        // LOADING is set before collecting, so the screen shows progress until the first value
        // arrives.
        loadingState.setValue(ContentState.LOADING)
        // Errors in the repository flow go to catchByViewModel together with the error listener
        // and loadingState.
        val flow =
            repository.getUserBadge(accountId).catchByViewModel(dispatchers, loadingState)
        flow.collect(AccountInfoCollector(this@AccountDetailsViewModel))
    }
}
