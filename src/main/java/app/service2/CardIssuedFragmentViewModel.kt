/*
 * Holds the card-issued screen's state. It derives a themed label and a physical flag from the
 * card type, and exposes one-shot events that the onDoneClickedCoroutine extension fills once the
 * account balance is known. repository, labelSource and viewState are public so that extension can
 * reach them.
 */
package app.service2

import androidx.lifecycle.MutableLiveData
import app.livedata.combine2
import app.ui.base.BaseViewModel
import app.ui.util.getThemeString
import app.presentation.error.ErrorListener
import app.di.component2.ExchangeRateService
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.domain.type.card.CardType
import app.livedata.SingleLiveEvent
import state.ContentState

class CardIssuedFragmentViewModel(
    val repository: ExchangeRateService,
    val labelSource: ErrorListener
) : BaseViewModel() {

    val viewState = MutableLiveData<ContentState>()

    val designEvent = SingleLiveEvent<CardDesignType>()
    val topupEvent = SingleLiveEvent<Unit>()

    val cardDesign = MutableLiveData<CardDesignType>()
    val cardType = MutableLiveData<CardType>()

    val isPhysical = MutableLiveData<Boolean>()
    val cardLabel = MutableLiveData<String>()

    init {
        // Only VIRTUAL is treated as non-physical. Any other CardType gets the dispatch label and
        // isPhysical set to true.
        combine2(cardType, themeLiveData) { cardType, theme ->
            if (cardType == CardType.VIRTUAL) {
                cardLabel.value = theme.getThemeString(R.string.card_label_cardIssued)
                isPhysical.value = false
            } else {
                cardLabel.value = theme.getThemeString(R.string.card_label_cardDispatch)
                isPhysical.value = true
            }
        }
    }

}
