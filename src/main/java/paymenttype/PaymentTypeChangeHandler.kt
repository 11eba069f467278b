package paymenttype

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import tech.prirelix.global.domain.entity.country.Country

/**
 * Reloads the payment types whenever the destination country, the receiving currency or the theme
 * changes; nothing is loaded until both a country and a currency are picked.
 */
class PaymentTypeChangeHandler(
    private val paymentModule: CheckBoxViewModel,
    private val loading: MutableLiveData<Boolean>,
    private val onError: (Throwable) -> Boolean,
    private val scope: CoroutineScope = MainScope(),
) : (Country?, Currency?, Resources.Theme?) -> Unit {

    override fun invoke(country: Country?, currency: Currency?, theme: Resources.Theme?) {
        if (country == null || currency == null || theme == null) return
        paymentModule.loadPaymentTypes(scope, country, currency, theme, loading, onError)
    }
}
