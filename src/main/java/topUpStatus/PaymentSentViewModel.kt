/*
 * Holds the sent payment amount and derives a localized info text from it and the theme;
 * dismissEvent is exposed as a one-shot close signal.
 */
package topUpStatus

import androidx.lifecycle.MutableLiveData
import app.livedata.combine2
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount

class PaymentSentViewModel(
    amountFormatter: AmountFormatter
) : BaseViewModel() {
    val amount = MutableLiveData<Amount>()
    val infoText = MutableLiveData<String>()
    val dismissEvent = SingleLiveEvent<Unit>()

    init {
        // The amount goes through formatAmountRange and is inserted into
        // topUp_label_paymentSentInfo, read from the theme's resources rather than stored ones.
        themeLiveData.combine2(amount) { theme, paymentAmount ->
            infoText.setValue(
                theme.resources.getString(
                    R.string.topUp_label_paymentSentInfo,
                    amountFormatter.formatAmountRange(paymentAmount),
                )
            )
        }
    }
}
