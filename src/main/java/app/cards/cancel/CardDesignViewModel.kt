package app.cards.cancel

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import tech.prirelix.global.domain.type.card.CardDesignType

/**
 * ViewModel holding the selected card design type
 */
class CardDesignViewModel : BaseViewModel() {
    /** Receives the card design type */
    val cardDesignType = MutableLiveData<CardDesignType>()
    /**
     * Unit payload: only the fact that a close was requested matters.
     */
    val closeEvents = SingleLiveEvent<Unit>()
}
