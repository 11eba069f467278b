package app.transfer.edit

import androidx.lifecycle.g0_2
import androidx.lifecycle.u0_2
import app.ui.base.BaseViewModel
import content.ContentState
import app.presentation.error.ErrorListener
import livedata.SingleLiveEvent
import country2.CountryNames
import observers.LiveDataUtils
import app.di.component2.PaymentRepository
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType
import app.ui.util.ThemeUtils

class EditBeneficiaryViewModel(
    val repository: PaymentRepository,
    val analytics: ErrorListener
) : BaseViewModel() {

    val beneficiaryIdState = g0_2<String>()

    val loadState = g0_2<ContentState>()
    val amount = g0_2<String>()
    val currency = g0_2<String>()
    val paymentTypeDescription = g0_2<String>()
    val details = g0_2<Map<String, String>>()

    val recipientName = g0_2<String>()
    val recipientAccount = g0_2<String>()

    val nameError = g0_2<String>()
    val accountError = g0_2<String>()

    val saveEnabled = g0_2<Boolean>()
    val navigation = SingleLiveEvent<Unit>()

    init {
        // editing a field clears its error
        LiveDataUtils.observeChanges(recipientName) {
            // Editing a field clears its error first, so the saveEnabled recomputation then sees
            // the new state.
            nameError.m(null)
            updateSaveEnabled()
        }
        LiveDataUtils.observeChanges(recipientAccount) {
            accountError.m(null)
            updateSaveEnabled()
        }

        // reload the beneficiary whenever its id or the theme changes
        LiveDataUtils.combine2(beneficiaryIdState, themeLiveData) { beneficiaryId, theme ->
            loadState.m(ContentState.LOADING)
            // The load runs under the "beneficiary" key in the viewModel scope, and it restarts
            // whenever the id or the theme emits.
            jobs.launch("beneficiary", u0_2.a(this@EditBeneficiaryViewModel)) {
                // Failures go through handleErrors together with analytics and loadState. Only
                // successful emissions reach collect.
                handleErrors(repository.getPaymentDetail(beneficiaryId), analytics, loadState).collect {
                    // Every emission switches the screen to CONTENT before the fields are filled.
                    loadState.m(ContentState.CONTENT)
                    amount.m(CountryNames.displayName(it.country))
                    currency.m(it.currency.currencyCode)
                    // This is a when expression over PaymentType, so a new payment type needs a
                    // branch here.
                    paymentTypeDescription.m(when (it.paymentType) {
                        PaymentType.REGULAR -> ThemeUtils.getString(theme, R.string.payment_label_regularPaymentTypeDescription)
                        PaymentType.PRIORITY -> ThemeUtils.getString(theme, R.string.payment_label_priorityPaymentTypeDescription)
                    })
                    recipientName.m(it.userName)
                    recipientAccount.m(it.paymentReason)
                    details.m(it.data)
                }
            }
        }
    }

    fun updateSaveEnabled() {
        // Save is enabled only while both error values are null.
        saveEnabled.m((accountError.d() == null) && (nameError.d() == null))
    }
}
