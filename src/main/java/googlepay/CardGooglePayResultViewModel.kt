package googlepay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.EventChannel
import app.ui.base.BaseViewModel
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult

/**
 * Shows the outcome of adding a card to Google Pay: a failure with its reason and description, or
 * the card added (the outcome CardGooglePayViewModel reports once the token is created).
 */
class CardGooglePayResultViewModel : BaseViewModel() {

    val result = MutableLiveData<AddCardGooglePayResult>()

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val icon = MutableLiveData<Int>()

    /** The screen's only button; it closes the result. */
    val clickEvent = EventChannel()

    val navigation: LiveData<Unit> get() = clickEvent

    init {
        result.observeForever { outcome ->
            when (outcome) {
                is AddCardGooglePayResult.Failure -> {
                    icon.value = R.drawable.ic_failed_on_bg_filled
                    title.value = outcome.reason
                    subtitle.value = outcome.description
                }
                else -> {
                    icon.value = R.drawable.ic_success_on_bg_filled
                    title.value = themeLiveData.value?.let { getStringRes(R.string.card_label_cardAddedToGooglePay) }
                    subtitle.value = null
                }
            }
        }
    }
}
