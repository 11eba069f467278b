/*
 * Keeps the card details screen state in LiveData and wires three combine2 reactions in init. Card
 * id and pin inputs launch LoadCardDetails. The card plus theme fill the title, design, holder
 * name, freeze text and icon, and masked fields, or fire a close event for a missing or closed
 * card. cardLoaded together with tokenChecked decides showActions. Navigation and dialog requests
 * go out as single-shot events carrying a Card or dialog parameters.
 */
package app.card.details

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.card.Card
import app.di.component2.AccountRepository
import app.di.component2.UserRepository
import app.model2.CardStatus
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getThemeString
import format.Formatter
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.Remind3DSStatusDialogParameters
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.domain.type.card.CardType
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class CardDetailsViewModel(
    val stateHandle: AccountRepository, val dispatcher: ErrorListener,
    val cardInteractor: UserRepository, val router: Formatter
) : BaseViewModel() {

    /**
     * Inputs for a card load; a change to either feeds the init reaction that launches
     * LoadCardDetails.
     */
    val pinInput = MutableLiveData<String>()
    val cardIdInput = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()
    val cardLayout = MutableLiveData<ContentState>()
    val cardLive = MutableLiveData<Card?>()
    val titleText = MutableLiveData<String>()
    val designType = MutableLiveData<CardDesignType>()
    val maskedNumber = MutableLiveData<String>()
    val cardholderName = MutableLiveData<String>()
    val cvvText = MutableLiveData<String>()
    val expiryText = MutableLiveData<String>()
    val freezeButtonText = MutableLiveData<String>()
    val freezeIcon = MutableLiveData<Drawable>()
    val showPinControls = MutableLiveData<Boolean>()
    val showControls = MutableLiveData<Boolean>()
    /**
     * Starts false so copying stays off until something enables it; CopyCardNumber reads it
     * through requireValue.
     */
    val copyEnabled = MutableLiveData<Boolean>(false)
    val cardLoaded = MutableLiveData<Boolean>()
    val showActions = MutableLiveData<Boolean>()
    val tokenChecked = MutableLiveData<Boolean>(false)
    val pinInProgress = MutableLiveData<Boolean>(false)
    val cancelInProgress = MutableLiveData<Boolean>(false)
    val controls = MutableLiveData<CardDetailControls>()
    val closeEvent = EventChannel()
    val cardNumberEvent = SingleLiveEvent<String>()
    val navigateCardEvent = SingleLiveEvent<Card>()
    val navigateControlsEvent = SingleLiveEvent<Card>()
    val navigatePinEvent = SingleLiveEvent<Card>()
    val navigateActivationEvent = SingleLiveEvent<Card>()
    val navigateCancelEvent = SingleLiveEvent<Card>()
    val closedEvent = EventChannel()
    val remind3dsEvent = SingleLiveEvent<Remind3DSStatusDialogParameters>()
    /** A click on the card's back; the binding fires it. */
    @JvmField val cardBackClickEvent = EventChannel()
    /** The binding's name for closeEvent: an action without a card closes the screen. */
    @JvmField val cardMissingEvent = closeEvent

    init {
        combine2(cardLive, themeLiveData) { card, theme ->
            when {
                // A null card closes the screen and a CLOSED card fires closedEvent; in both cases
                // none of the fields below are updated.
                card == null -> closeEvent.setValue(Unit)
                card.status === CardStatus.CLOSED -> closedEvent.setValue(Unit)
                else -> {
                    // theme must be non-null once a live card arrives or the !! throws; a new
                    // MembershipPlanType needs a branch here, because this when is an expression
                    // with no else.
                    titleText.setValue(
                        theme!!.getThemeString(
                            when (card.membershipPlanType) {
                                MembershipPlanType.GAMING -> R.string.card_label_planGaming
                                MembershipPlanType.EVERY1 -> R.string.card_label_everyoneTitle
                                MembershipPlanType.STUDENT -> R.string.card_label_planStudentPlus
                                MembershipPlanType.M2M -> R.string.card_label_planMadeToMeasure
                                MembershipPlanType.FOOTBALL -> R.string.card_label_planFootball
                            }
                        )
                    )
                    designType.setValue(card.designType)
                    cardholderName.setValue(card.userName)
                    // PIN controls show only for a frozen card, while the general controls show
                    // for a card that is locked or frozen.
                    showPinControls.setValue(card.isFrozen())
                    showControls.setValue(card.isLocked() || card.isFrozen())
                    // A locked card gets the unfreeze text and icon, and any other card gets the
                    // freeze pair.
                    freezeButtonText.setValue(
                        theme.getThemeString(
                            if (card.isLocked()) R.string.card_button_unfreezeCard
                            else R.string.card_button_freezeCard
                        )
                    )
                    freezeIcon.setValue(
                        theme.getDrawable(
                            if (card.isLocked()) R.drawable.ic_unfreeze_on_sf
                            else R.drawable.ic_freeze_on_sf
                        )
                    )
                    // Matches refreshCardDetails and must stay in step with it; e.g. last4 "1234"
                    // shows "•••• •••• •••• 1234".
                    maskedNumber.setValue("•••• •••• •••• ${card.last4}")
                    expiryText.setValue("••/••")
                    cvvText.setValue("•••")
                    copyEnabled.setValue(false)
                    // Carer cards are not checked for a token
                    if (card.cardType != CardType.CARER)
                        // Runs under the job name "checkToken"; the activation status check below
                        // runs for every card type, with dispatcher passed as the error listener.
                        jobs.launch("checkToken", viewModelScope, CheckCardTokenized(this@CardDetailsViewModel, card))
                    viewModelScope.execute(dispatcher, block = CardActivationStatus(this@CardDetailsViewModel, card))
                }
            }
        }
        combine2(cardIdInput, pinInput) { cardId, pin ->
            cancelInProgress.setValue(false)
            pinInProgress.setValue(false)
            jobs.launch("card", viewModelScope, LoadCardDetails(this@CardDetailsViewModel, pin, cardId))
        }
        // Actions show only when the card has loaded and the token check has finished; both values
        // must be non-null here or !! throws.
        combine2(cardLoaded, tokenChecked) { loaded, checked ->
            showActions.setValue(loaded!! && checked!!)
        }
    }

    /**
     * Returns null and changes nothing when no card is loaded; otherwise it re-masks the number,
     * expiry and CVV and turns copying off.
     */
    fun refreshCardDetails(): Unit? = cardLive.value?.run {
        maskedNumber.setValue("•••• •••• •••• ${last4}")
        expiryText.setValue("••/••")
        cvvText.setValue("•••")
        copyEnabled.setValue(false)
    }
}
