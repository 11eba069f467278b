/*
 * Builds the cashback transfer success message. combine3's sibling combine2 rebuilds
 * transferMessage from amount and the current theme, formatting the amount into the themed
 * transfer-success string.
 */
package app.cashback.redeem

import androidx.lifecycle.MutableLiveData
import app.livedata.combine2
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount

class CashbackTransferViewModel(
    private val formatter: AmountFormatter
) : BaseViewModel() {
    val amount = MutableLiveData<Amount>()
    val transferMessage = MutableLiveData<String>()

    init {
        combine2 (
            amount, themeLiveData
        ) { amount, theme ->
            transferMessage.value = theme.getFormattedThemeString(
                R.string.cashback_label_transferSuccess,
                formatter.formatAmount(amount)
            )
        }
    }
}
