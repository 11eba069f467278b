/*
 * Backs the ZalleRen screen by subscribing to cashback options and showing LOADING until options
 * arrive, then CONTENT. Each options value is combined with the current theme into a formatted
 * description of the cashback percentage and the minimum spending. A separate coroutine calls
 * cancelCashback when the view model is created.
 */
package zalleren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.CashbackService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.MoneyFormat
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.cashback.CashbackOptions

class ZalleRenViewModel(
    private val errorHandler:ErrorListener,
    private val cashbackRepository:CashbackService,
    private val amountFormatter:AmountFormatter
) : BaseViewModel() {

    val animationRes = MutableLiveData(R.raw.anim_cashback_info)
    val closeEvent = SingleLiveEvent<Unit>()
    val options = MutableLiveData <CashbackOptions>()
    val uiState = MutableLiveData <ContentState>()
    val description = MutableLiveData <String>()

    init {
        viewModelScope.launch {
            cashbackRepository.cancelCashback()
        }
        // Runs when options or theme change; the percentage passes through MoneyFormat before
        // formatPercent, while minSpending is formatted by MoneyFormat alone.
        combine2(options, themeLiveData)
        { Itm, theme ->
            description.value = theme.getFormattedThemeString(R.string.cashback_label_adsPercentDescription_,
                    amountFormatter.formatPercent(percent=MoneyFormat.format(Itm.percentage)),
                    MoneyFormat.format(Itm.minSpending.value))
        }
        // Tagged launch named getCashbackOptions; every emitted value replaces the previous
        // options and so feeds the description built above.
        launchTagged("getCashbackOptions", viewModelScope) {
            uiState.value = ContentState.LOADING
            cashbackRepository
                    .observeCashbackOptions()
                    .catchByViewModel(errorHandler,liveData=uiState)
                    .collect { Itm ->
                        options.value = Itm
                        uiState.value = ContentState.CONTENT
                    }
        }
    }
}
