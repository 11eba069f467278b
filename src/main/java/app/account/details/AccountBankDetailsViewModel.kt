/*
 * Loads an account together with the customer profile, spreads them over one LiveData per
 * displayed bank field, and assembles those fields into a text block for copying or sharing.
 * Setting accountId starts the load, which writes profile and accountDetails. The combine2
 * callback in init then derives beneficiary, iban, address, country, bankName and bic from that
 * pair, and buildDetailsText reads both the account and several of the derived fields.
 */
package app.account.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.ExchangeRateService
import format.AddressFormatter
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.ThemeUtils
import country2.CountryNames
import kotlinx.coroutines.flow.combine
import models.Account
import tech.prirelix.global.R
import user.Customer

class AccountBankDetailsViewModel(
    private val repository: AccountRepository,
    private val accountInfoUseCase: ExchangeRateService,
    private val dispatchers: ErrorListener,
    private val addressFormatter: AddressFormatter
) : BaseViewModel() {

    val accountId = MutableLiveData<String>()
    val profile = MutableLiveData<Customer>()
    val accountDetails = MutableLiveData<Account>()
    val loadState = MutableLiveData<ContentState>()

    val beneficiary = MutableLiveData<String?>()
    val iban = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val country = MutableLiveData<String?>()
    val bankName = MutableLiveData<String?>()
    val bic = MutableLiveData<String?>()

    val copyRequests = SingleLiveEvent<String?>()
    val shareRequests = SingleLiveEvent<String?>()

    init {
        // Each accountId value is passed to loadAccountInfo.
        accountId.observeChanges { loadAccountInfo(it) }
        // The country display name is computed once and used both as the address suffix and as the
        // country field.
        combine2(accountDetails, profile) { account, profile ->
            val countryName = CountryNames.displayName(profile.address.country)
            beneficiary.value = account.userName
            iban.value = account.iban
            address.value = addressFormatter.formatAddressWithSuffix(profile.address, countryName)
            country.value = countryName
            bankName.value = account.bank
            bic.value = account.bic
        }
    }

    /**
     * kotlinx combine emits only once both the profile flow and the account flow have produced a
     * value, then again whenever either changes, so profile and accountDetails are written as a
     * pair; failures go to catchByViewModel with the error listener and loadState.
     */
    private fun loadAccountInfo(accountId: String) {
        jobs.launch("accountDetails", viewModelScope) {
            loadState.value = ContentState.LOADING
            combine(
                repository.getAccountData(),
                accountInfoUseCase.getExchangeRateFor(accountId)
            ) { customer, account -> Pair(customer, account) }
                .catchByViewModel(dispatchers, loadState).collect { (customer, account) ->
                    profile.value = customer
                    accountDetails.value = account

                    // CONTENT is set only after both values are stored.
                    loadState.value = ContentState.CONTENT
                }
        }
    }

    /**
     * Both !! reads throw unless loading has finished and a theme is set. Account number and sort
     * code come straight from the account, while bank name, address and country come from fields
     * the combine2 callback fills. Example: with no account number, sort code, bank name, address
     * or country, only the heading, optional account name, beneficiary, IBAN and BIC blocks
     * remain.
     */
    fun buildDetailsText(): String {
        val accountDetails = accountDetails.value!!
        val theme = themeLiveData.value!!

        val strb = StringBuilder()

        strb.append(getStringRes(R.string.account_label_bankDetails)).append("\n\n")
        val accountName = accountDetails.balance.currency.displayName
        if (accountName != null) {
            strb.append(ThemeUtils.getFormattedThemeString(theme, R.string.general_label_accountName, accountName))
                .append("\n\n")
        }
        // Beneficiary, IBAN and BIC are always appended, while the optional blocks are skipped
        // when their value is null.
        strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_beneficiary)).append("\n")
            .append(beneficiary.value).append("\n\n")
        val accountNumber = accountDetails.accountNumber
        if (accountNumber != null) {
            strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_accountNumber)).append("\n")
                .append(accountNumber).append("\n\n")
        }
        val bankName = bankName.value
        if (bankName != null) {
            strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_bankName)).append("\n")
                .append(bankName).append("\n\n")
        }
        strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_iban)).append("\n")
            .append(iban.value).append("\n\n")
            .append(ThemeUtils.getThemeString(theme, R.string.account_label_bic)).append("\n")
            .append(bic.value).append("\n\n")
        val sortCode = accountDetails.sortCode
        if (sortCode != null) {
            strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_sortCode)).append("\n")
                .append(sortCode).append("\n\n")
        }
        val address = address.value
        if (address != null) {
            strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_address)).append("\n")
                .append(address).append("\n\n")
        }
        val countryName = country.value
        if (countryName != null) {
            strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_country)).append("\n")
                .append(countryName).append("\n\n")
        }
        // trim drops the blank line trailing the last block.
        return strb.toString().trim()
    }
}
