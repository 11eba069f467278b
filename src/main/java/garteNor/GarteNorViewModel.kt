/*
 * Holds the state of the add-beneficiary form as LiveData and serves the beneficiary field
 * adapter. When the first-name, payment-type, account-type and theme states all hold values, init
 * launches ObserveDataCoroutine, which loads the form spec, fills selectedKeys and resets
 * fieldStates. User picks arrive through selectValue, which stores the value, clears that field's
 * state and recomputes validState. The filled selectedKeys and the country, currency, account type
 * and payment type are later read by AddBeneficiaryCoroutine to create the beneficiary.
 */
package garteNor

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.component2.EventTracker
import app.di.component2.PaymentRemoteService
import app.di.component2.PaymentRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import banking.AccountType
import beneficiary.BeneficiaryProperty
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.payment.KeyProperty
import tech.prirelix.global.domain.type.payment.PaymentType
import java.util.Currency

class GarteNorViewModel(
    val transferRepository: PaymentRepository,
    val beneficiaryRepository: PaymentRemoteService,
    val dispatcher: ErrorListener,
    val analytics: EventTracker
) :
    BaseViewModel(),
    BeneficiaryAdapter.BeneficiaryFieldContract {
    @JvmField val firstNameState: MutableLiveData<String> = MutableLiveData<String>()
    @JvmField val lastNameState: MutableLiveData<String> = MutableLiveData<String>()
    @JvmField val paymentTypeState: MutableLiveData<PaymentType> = MutableLiveData<PaymentType>()
    @JvmField val countryState: MutableLiveData<Country> = MutableLiveData<Country>()
    @JvmField val currencyState: MutableLiveData<Currency> = MutableLiveData<Currency>()
    @JvmField val accountTypeState: MutableLiveData<AccountType> = MutableLiveData<AccountType>()
    @JvmField val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField val accountTypeIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField val itemsState: MutableLiveData<List<BeneficiaryProperty>> =
        MutableLiveData<List<BeneficiaryProperty>>()
    @JvmField val pickerEvent: SingleLiveEvent<Pair<String?, BeneficiaryProperty>> =
        SingleLiveEvent<Pair<String?, BeneficiaryProperty>>()
    @JvmField val validState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField val beneficiaryIdEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    @JvmField val addressState: MutableLiveData<ContentState> = MutableLiveData<ContentState>()
    /**
     * Selected value per property key; each load seeds every spec key with an empty string, and
     * the whole map is sent as the request's keys.
     */
    @JvmField val selectedKeys: HashMap<String, String> = HashMap<String, String>()
    /**
     * One LiveData per field key, created on demand by getFieldState; a non-null value marks that
     * field invalid, and the map is emptied on every data load.
     */
    @JvmField val fieldStates: HashMap<String, MutableLiveData<String>> =
        HashMap<String, MutableLiveData<String>>()

    init {
        this.accountTypeIndex.value = 0
        // lastName may be null and is not required; firstName goes in as the coroutine's quote id
        // and lastName as its beneficiary id, with the work run as the job named getData in
        // viewModelScope.
        this.firstNameState.combine(
            this.lastNameState,
            this.paymentTypeState,
            this.accountTypeState,
            this.themeLiveData,
            { firstName: String?, lastName: String?, paymentType: PaymentType?, accountType: AccountType?, theme: Resources.Theme? ->
                if (firstName != null &&
                    paymentType != null &&
                    accountType != null &&
                    theme != null
                ) {
                    val jobRunner = this.jobs
                    val jobName = "getData"
                    val scope = viewModelScope
                    jobRunner.launch(
                        jobName,
                        scope,
                        {
                            ObserveDataCoroutine(
                                this@GarteNorViewModel,
                                firstName,
                                accountType,
                                paymentType,
                                lastName
                            ).run()
                        }
                    )
                }
            })
        // Index 0 selects INDIVIDUAL and 1 selects COMPANY; null or any other index leaves
        // accountTypeState unchanged.
        this.accountTypeIndex.observeChanges({ index: Int? ->
                if (index == null || index != 0) {
                    if (index != null && index == 1) {
                        this.accountTypeState.value = AccountType.COMPANY
                    }
                } else {
                    this.accountTypeState.value = AccountType.INDIVIDUAL
                }
            })
        // The form starts out valid, before any field state exists.
        this.validState.value = true
    }

    /**
     * Only the given owner's earlier observers are removed, so rebinding the same field for one
     * owner does not stack observers.
     */
    override fun observeField(field: String, observer: Observer<String>, owner: LifecycleOwner) {
        if (this.getFieldState(field).hasObservers()) {
            this.getFieldState(field).removeObservers(owner)
        }
        this.getFieldState(field).observe(owner, observer)
    }

    override fun getSelectedValue(key: String): String? {
        return this.selectedKeys[key]
    }

    /**
     * Emits a picker request: the first element is null when nothing or only blank text is
     * selected for the key, otherwise it is the key of the first option whose name equals the
     * stored value.
     */
    public override fun onFieldChanged(property: BeneficiaryProperty) {
        val selected = this.getSelectedValue(property.key)
        if (selected.isNullOrBlank()) {
            this.pickerEvent.value = null to property
        } else {
            val options = property.selectOptions
            // first throws NoSuchElementException when no option matches; with no options at all
            // the pair starts with null.
            this.pickerEvent.value = options?.first { kp: KeyProperty ->
                return@first kp.name == selected
            }?.key to property
        }
    }

    /**
     * Clearing the field state makes this field count as valid before validity is recomputed.
     */
    override fun selectValue(key: String, value: String) {
        this.selectedKeys[key] = value
        this.getFieldState(key).value = null
        this.updateValidity()
    }

    /**
     * Runs after each selection and each load; with field states a = null and b = "x", the loop
     * stops at b and validState becomes false.
     */
    fun updateValidity() {
        // The form is valid only while no field state holds a value.
        if (this.fieldStates.isNotEmpty()) {
            var hasInvalid = false
            val iterator = this.fieldStates.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.value != null) {
                    hasInvalid = true
                    break
                }
            }
            this.validState.value = !hasInvalid
        } else {
            // With no field states at all the form counts as valid.
            this.validState.value = true
        }
    }

    /**
     * Each key always maps to the same LiveData instance, so observers bound by observeField see
     * values set by selectValue.
     */
    fun getFieldState(s: String): MutableLiveData<String> {
        if (this.fieldStates[s] == null) {
            this.fieldStates[s] = MutableLiveData<String>()
        }
        return this.fieldStates.get(s)!!
    }
}
