package paymenttype

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.camera.photo.TaggedObserver
import app.camera.photo.ViewStateObserver
import app.di.component2.PaymentRepository
import app.ui.util.getThemeString
import beneficiary.PaymentTypeFees
import format.AmountFormatter
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType

/**
 * The payment type choice of a bank transfer (regular or priority): the fees of both types for the
 * picked country and currency, which of them is offered, and the one picked.
 */
class CheckBoxViewModel(
    private val repository: PaymentRepository,
    private val formatter: AmountFormatter,
) {
    @JvmField val paymentType = MutableLiveData<PaymentType>()
    /** The payment types offered for the current country and currency, null until loaded. */
    @JvmField val paymentMethod = MutableLiveData<List<PaymentTypeFees>?>()
    @JvmField val eligibility = MediatorLiveData<Boolean>()
    @JvmField val firstChecked = MutableLiveData<Boolean>()
    @JvmField val secondChecked = MutableLiveData<Boolean>()
    @JvmField val regularVisible = MutableLiveData<Boolean>()
    @JvmField val priorityVisible = MutableLiveData<Boolean>()
    @JvmField val regularLabel = MutableLiveData<String>()
    @JvmField val subtitle = MutableLiveData<String>()
    @JvmField val fee = MutableLiveData<String>()
    @JvmField val priorityValue = MutableLiveData<String>()
    @JvmField val enabled = MutableLiveData<Boolean>()

    private var loadJob: Job? = null

    init {
        // The check boxes follow the picked type: the first one is regular, the second priority.
        paymentType.observeForever(TaggedObserver(firstChecked, 8))
        paymentType.observeForever(ViewStateObserver(secondChecked, 8))
    }

    /**
     * Loads the fees of the payment types for the country and currency. The first type offered is
     * picked unless the picked one is offered too. Errors go to onError; an unhandled one leaves the
     * types empty.
     */
    fun loadPaymentTypes(
        scope: CoroutineScope,
        country: Country,
        currency: Currency,
        theme: Resources.Theme,
        loading: MutableLiveData<Boolean>,
        onError: (Throwable) -> Boolean,
    ) {
        loadJob?.cancel()
        enabled.value = false
        loading.value = true
        loadJob = scope.launch {
            repository.getPaymentMethodsFor(country, currency, null)
                .catch { error ->
                    loading.value = false
                    onError(error)
                    paymentMethod.value = emptyList()
                }
                .collect { fees ->
                    loading.value = false
                    paymentMethod.value = fees
                    val regular = fees.find { it.type == PaymentType.REGULAR }
                    val priority = fees.find { it.type == PaymentType.PRIORITY }
                    // The view's first row (its click picks REGULAR, checkBox) shows priorityVisible,
                    // regularLabel and priorityValue; the second row (PRIORITY, checkBox2) shows
                    // regularVisible, subtitle and fee.
                    priorityVisible.value = regular != null
                    regularVisible.value = priority != null
                    regularLabel.value = theme.getThemeString(R.string.payment_label_regularTransferFee)
                    subtitle.value = theme.getThemeString(R.string.payment_label_priorityTransferFee)
                    priorityValue.value = regular?.let { formatter.formatCurrency(it.fee, it.currency) }.orEmpty()
                    fee.value = priority?.let { formatter.formatCurrency(it.fee, it.currency) }.orEmpty()
                    enabled.value = fees.isNotEmpty()
                    val picked = paymentType.value
                    if (picked == null || fees.none { it.type == picked }) {
                        fees.firstOrNull()?.let { paymentType.value = it.type }
                    }
                }
        }
    }
}
