/*
 * Watches the default account balance from creation and fires a one-shot topupPrompt when that
 * balance is above zero. navigateEvent and cardDesign are exposed but never set here.
 */
package app.service2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ExchangeRateService
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import java.math.BigDecimal
import tech.prirelix.global.domain.type.card.CardDesignType

class CardAskTopupViewModel(
    private val repository: ExchangeRateService,
) : BaseViewModel() {

    val topupPrompt = SingleLiveEvent<Unit>()
    val navigateEvent = SingleLiveEvent<Unit>()

    val cardDesign = MutableLiveData<CardDesignType>()

    init {
        jobs.launch("getAccount", viewModelScope) {
            repository.getDefaultExchangeRate()
                .collect { account ->
                    if (account.balance.value > BigDecimal.ZERO) {
                        topupPrompt.value = Unit
                        return@collect
                    }

                }

        }
    }

}
