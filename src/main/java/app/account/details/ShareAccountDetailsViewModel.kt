/*
 * Loads an account together with the customer profile, turns them into local and international
 * sets of shareable details, and builds share text for one transfer scope. Setting accountId
 * starts the load, which writes profile and accountDetails. init pairs those two LiveData values
 * and publishes combinedDetails, with the local set first and the international set second.
 */
package app.account.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.ExchangeRateService
import format.AddressFormatter
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.FlowExtensions
import app.ui.util.ThemeUtils
import kotlinx.coroutines.flow.combine
import models.Account
import models.ShareAccountInfo
import onboarding.TransferScope
import tech.prirelix.global.R
import user.Customer

class ShareAccountDetailsViewModel(
    private val accountRepository: ExchangeRateService,
    private val profileRepository: AccountRepository,
    private val dispatchers: ErrorListener,
    private val addressFormatter: AddressFormatter
) : BaseViewModel() {

    val accountId = MutableLiveData<String>()
    val accountDetails = MutableLiveData<Account>()
    val profile = MutableLiveData<Customer>()
    val loadState = MutableLiveData<ContentState>()

    val combinedDetails = MutableLiveData<Pair<ShareAccountInfo, ShareAccountInfo>>()

    val copyRequests = SingleLiveEvent<String?>()
    val shareRequests = SingleLiveEvent<String?>()
    val selectedAccountType = MutableLiveData<TransferScope>()

    init {
        // Each accountId value is passed to loadAccountInfo.
        accountId.asFlow().collectWithLaunch { loadAccountInfo(it) }
        // Both scopes come from the same account and profile, so the two halves of combinedDetails
        // describe one pair.
        FlowExtensions.zip(accountDetails, profile).collectWithLaunch { (account, profile) ->
            val localDetails = buildAccountDetails(account, profile, TransferScope.LOCAL)
            val internationalDetails = buildAccountDetails(account, profile, TransferScope.INTERNATIONAL)
            combinedDetails.value = Pair(localDetails, internationalDetails)
        }
    }

    /**
     * LOADING is set first. kotlinx combine emits only once both the profile and account flows
     * have a value, so profile and accountDetails are written together before CONTENT, and
     * failures go to catchByViewModel with loadState.
     */
    private fun loadAccountInfo(accountId: String) {
        jobs.launch("accountDetails", viewModelScope) {
            loadState.value = ContentState.LOADING
            combine(
                profileRepository.getAccountData(),
                accountRepository.getExchangeRateFor(accountId)
            ) { customer, account -> Pair(customer, account) }
                .catchByViewModel(dispatchers, loadState).collect { (customer, account) ->
                    profile.value = customer
                    accountDetails.value = account
                    loadState.value = ContentState.CONTENT
                }
        }
    }

    /**
     * The scope only chooses the IBAN: ibanLocal for LOCAL and ibanInternational for any other
     * scope, with a missing value turned into an empty string. The address uses formatAddress
     * without a country suffix, and the country name is carried as its own field.
     */
    fun buildAccountDetails(
        account: Account,
        profile: Customer,
        transferScope: TransferScope
        ): ShareAccountInfo {
        val countryName = country2.CountryNames.displayName(profile.address.country)
        val accountBeneficiary = account.userName
        val accountIban = if (transferScope == TransferScope.LOCAL) account.ibanLocal ?: "" else account.ibanInternational ?: ""
        val address = addressFormatter.formatAddress(profile.address)
        val accountBic = account.bic

        return ShareAccountInfo(accountBeneficiary, accountIban, address, countryName, accountBic)
    }

    /**
     * Both !! reads throw unless loading has finished and a theme is set. Unlike
     * buildAccountDetails, a null IBAN for the chosen scope drops the IBAN block entirely, and no
     * address or country is added. Example: LOCAL with ibanLocal null gives the heading, optional
     * account name, beneficiary and BIC.
     */
    fun buildShareText(transferScope: TransferScope): String {
        val accountDetails = accountDetails.value!!
        val profile = profile.value
        val theme = themeLiveData.value!!

        val strb = StringBuilder()

        strb.append(getStringRes(R.string.account_label_bankDetails)).append("\n\n")
        val currency = accountDetails.balance.currency.displayName
        if (currency != null) {
            strb.append(ThemeUtils.getFormattedThemeString(theme, R.string.general_label_accountName, currency))
                .append("\n\n")
        }
        val accountBeneficiary = accountDetails.userName
        strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_beneficiary)).append("\n")
            .append(accountBeneficiary).append("\n\n")

        if (transferScope == TransferScope.LOCAL) {
            val accountIbanLocal = accountDetails.ibanLocal
            if (accountIbanLocal != null) {
                strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_iban)).append("\n")
                    .append(accountIbanLocal).append("\n\n")
            }
        } else {
            val accountIbanInternational = accountDetails.ibanInternational
            if (accountIbanInternational != null) {
                strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_iban)).append("\n")
                    .append(accountIbanInternational).append("\n\n")
            }
        }
        val accountBic = accountDetails.bic
        strb.append(ThemeUtils.getThemeString(theme, R.string.account_label_bic)).append("\n")
            .append(accountBic).append("\n\n")

        // trim drops the blank line trailing the last block.
        return strb.toString().trim()
    }
}
