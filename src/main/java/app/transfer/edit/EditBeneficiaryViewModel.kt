/*
 * Backs the beneficiary edit screen with LiveData fields that the view binds to. Setting
 * beneficiaryIdState, together with the current theme, starts a repository load whose result fills
 * the display and form fields. Failures go through catchByViewModel to the analytics listener and
 * loadState. Edits to the recipient name or account clear that field's error and recompute
 * saveEnabled.
 */
package app.transfer.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import state.ContentState
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import country2.displayName
import app.livedata.combine2
import app.livedata.observeChanges
import app.di.component2.PaymentRepository
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType
import app.ui.util.ThemeUtils

class EditBeneficiaryViewModel(
    val repository: PaymentRepository,
    val analytics: ErrorListener
) : BaseViewModel() {

    /**
     * This is the screen's input: each new id, combined with the current theme, triggers a fresh
     * load.
     */
    @JvmField val beneficiaryIdState = MutableLiveData<String>()

    @JvmField val loadState = MutableLiveData<ContentState>()
    @JvmField val amount = MutableLiveData<String>()
    @JvmField val currency = MutableLiveData<String>()
    @JvmField val paymentTypeDescription = MutableLiveData<String>()
    @JvmField val details = MutableLiveData<Map<String, String>>()

    @JvmField val recipientName = MutableLiveData<String>()
    @JvmField val recipientAccount = MutableLiveData<String>()

    @JvmField val nameError = MutableLiveData<String>()
    @JvmField val accountError = MutableLiveData<String>()

    @JvmField val saveEnabled = MutableLiveData<Boolean>()
    @JvmField val navigation = SingleLiveEvent<Unit>()

    init {
        // editing a field clears its error
        recipientName.observeChanges {
            nameError.setValue(null)
            updateSaveEnabled()
        }
        recipientAccount.observeChanges {
            accountError.setValue(null)
            updateSaveEnabled()
        }

        // reload the beneficiary whenever its id or the theme changes
        combine2(beneficiaryIdState, themeLiveData) { beneficiaryId, theme ->
            loadState.setValue(ContentState.LOADING)
            // The theme is part of the trigger because the payment type description below is
            // resolved from theme strings. loadState becomes LOADING before the job starts and
            // CONTENT on each emitted detail.
            jobs.launch("beneficiary", this@EditBeneficiaryViewModel.viewModelScope) {
                repository.getPaymentDetail(beneficiaryId).catchByViewModel(analytics, loadState).collect {
                    loadState.setValue(ContentState.CONTENT)
                    amount.setValue(it.country.displayName)
                    currency.setValue(it.currency.currencyCode)
                    paymentTypeDescription.setValue(when (it.paymentType) {
                        PaymentType.REGULAR -> ThemeUtils.getThemeString(theme, R.string.payment_label_regularPaymentTypeDescription)
                        PaymentType.PRIORITY -> ThemeUtils.getThemeString(theme, R.string.payment_label_priorityPaymentTypeDescription)
                    })
                    recipientName.setValue(it.userName)
                    recipientAccount.setValue(it.paymentReason)
                    details.setValue(it.data)
                }
            }
        }
    }

    /**
     * Save is enabled only while both error fields are null; if accountError is cleared but
     * nameError still holds a message, saveEnabled becomes false.
     */
    fun updateSaveEnabled() {
        saveEnabled.setValue((accountError.value == null) && (nameError.value == null))
    }
}
