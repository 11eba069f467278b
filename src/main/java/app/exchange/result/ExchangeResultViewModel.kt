/*
 * Turns an ExchangeResult into the icon and texts of the exchange result screen. Setting
 * resultData, together with themeLiveData, drives one combine2 block that fills iconRes,
 * titleText, messageText, buttonText and secondaryButtonText. Each of the four branches writes all
 * five fields, so nothing from an earlier result is left behind. The screen asks to close through
 * onDismiss, which sets dismissEvent.
 */
package app.exchange.result

import androidx.lifecycle.MutableLiveData
import format.AmountFormatter
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.exchange.ExchangeResult

class ExchangeResultViewModel(val formatter: AmountFormatter) : BaseViewModel() {

    val iconRes = MutableLiveData<Int>()

    val titleText = MutableLiveData<String?>()

    val messageText = MutableLiveData<String?>()

    val buttonText = MutableLiveData<String?>()

    val secondaryButtonText = MutableLiveData<String?>()

    val iconEvent = SingleLiveEvent<Int>()

    /** Notifies the loaded exchange result event. */
    val resultData = MutableLiveData<ExchangeResult>()

    /** Notifies the dismiss event. */
    val dismissEvent = SingleLiveEvent<Unit>()

    init {
        // All strings are resolved through the theme that arrives with the result, so the texts
        // follow the theme passed in alongside it.
        combine2(resultData, themeLiveData) { resultData, theme ->
            when (resultData) {
                // The exchange succeeded instantly
                is ExchangeResult.Succeed -> {
                    iconRes.value = R.drawable.ic_success_on_bg_filled
                    titleText.value = theme.getThemeString(R.string.general_label_success)
                    // The from and to amounts are formatted by formatter first and then passed
                    // into the format string in that order, from before to.
                    messageText.value = theme.getFormattedThemeString(
                            R.string.exchange_label_successExchangeMessageFormat_v2,
                            formatter.formatAmount(resultData.from),
                            formatter.formatAmount(resultData.to)
                    )
                    buttonText.value = theme.getThemeString(R.string.general_button_doneWithThisScreen)
                    // Cleared to null so that a secondary button text set by an earlier Pending
                    // result does not stay visible.
                    secondaryButtonText.value = null
                }

                // The exchange was executed but result will be available next business day
                is ExchangeResult.SucceedNextBusinessDay -> {
                    iconRes.value = R.drawable.ic_success_on_bg_filled
                    titleText.value = theme.getThemeString(R.string.general_label_success)
                    messageText.value = theme.getFormattedThemeString(
                            R.string.exchange_label_successExchangeMessageNextBusinessDayFormat,
                            formatter.formatAmount(resultData.from),
                            formatter.formatAmount(resultData.to)
                    )
                    buttonText.value = theme.getThemeString(R.string.general_button_doneWithThisScreen)
                    secondaryButtonText.value = null
                }

                // The exchange was rejected because of insufficient funds
                is ExchangeResult.Pending -> {
                    iconRes.value = R.drawable.exchange_ic_insufficient_funds_on_sf
                    titleText.value = theme.getThemeString(R.string.exchange_label_insufficientFunds)
                    messageText.value = theme.getThemeString(R.string.exchange_label_topUpYourAccount)
                    buttonText.value = theme.getThemeString(R.string.exchange_button_topUpAccount)
                    // Pending is the only branch that sets a secondary button text; every other
                    // branch clears it.
                    secondaryButtonText.value = theme.getThemeString(R.string.general_button_later)
                }

                // The exchange failed
                is ExchangeResult.Failed -> {
                    iconRes.value = R.drawable.ic_failed_on_bg_filled
                    titleText.value = theme.getThemeString(R.string.general_button_requestFailed)
                    // A null errorDescription becomes an empty string, so the message is still set
                    // rather than left null.
                    messageText.value = resultData.errorDescription ?: ""
                    buttonText.value = theme.getThemeString(R.string.general_button_okay)
                    secondaryButtonText.value = null
                }
            }
        }
    }

    fun onDismiss() {
        dismissEvent.value = Unit
    }
}
