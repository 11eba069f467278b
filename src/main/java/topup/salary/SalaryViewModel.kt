/*
 * Holds the salary top-up screen's state as pairs of live data: mutable fields written by
 * collectors and handlers, and read-only views exposed to the UI. In init, themeLiveData is
 * combined with the raw name, IBAN and BIC values through combine2. The theme's resources then
 * format each value into a display string.
 */
package topup.salary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.component2.ExchangeRateService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.observers.ActionObserver
import tech.prirelix.global.R

class SalaryViewModel(
    val accountRepository: ErrorListener,
    val userSession: ExchangeRateService
) : BaseViewModel() {

    /**
     * It is public and mutable so that SalaryAccountsCollector can set LOADING and CONTENT
     * directly.
     */
    val stateMutable: MutableLiveData<ContentState> = MutableLiveData()
    private val payrollUpdateMutable: MutableLiveData<String> = MutableLiveData()
    private val beneficiaryMutable: MutableLiveData<String> = MutableLiveData()
    private val ibanHintMutable: MutableLiveData<String> = MutableLiveData()
    private val bicHintMutable: MutableLiveData<String> = MutableLiveData()
    /**
     * These are written by SalaryAccountsCollector from the loaded account, and they are the
     * sources for the formatted texts built in init.
     */
    val ibanValueMutable: MutableLiveData<String> = MutableLiveData()
    val bicValueMutable: MutableLiveData<String> = MutableLiveData()
    val nameValueMutable: MutableLiveData<String> = MutableLiveData()

    val showWarning: MutableLiveData<String> = MutableLiveData()

    val state: LiveData<ContentState> = stateMutable
    val payrollUpdate: LiveData<String> = payrollUpdateMutable
    val beneficiary: LiveData<String> = beneficiaryMutable
    /**
     * iban and bic expose the formatted hint texts, not the raw values held in ibanValueMutable
     * and bicValueMutable.
     */
    val iban: LiveData<String> = ibanHintMutable
    val bic: LiveData<String> = bicHintMutable
    /**
     * name exposes the raw nameValueMutable directly, without a formatted copy.
     */
    val name: LiveData<String> = nameValueMutable

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until it is
        // removed explicitly.
        showWarning.observeForever(ActionObserver(this, 10))

        // One name value feeds two strings: the payroll update text and the beneficiary label.
        // Both use the name as their format argument.
        themeLiveData.combine2(name) { theme, name ->
            payrollUpdateMutable.setValue(theme.resources.getString(R.string.topUp_label_payrollUpdate, name))
            beneficiaryMutable.setValue(theme.resources.getString(R.string.topUp_label_Beneficiary, name))
        }

        themeLiveData.combine2(ibanValueMutable) { theme, iban ->
            ibanHintMutable.setValue(theme.resources.getString(R.string.topUp_title_iBan, iban))
        }

        themeLiveData.combine2(bicValueMutable) { theme, bic ->
            bicHintMutable.setValue(theme.resources.getString(R.string.topUp_label_bic, bic))
        }
    }

    /**
     * These are declared after init, so they are initialized after the init block runs. Any use of
     * them moved into init would find them null.
     */
    val copyIbanEvent = SingleLiveEvent<String>()
    val copyBicEvent = SingleLiveEvent<String>()
}
