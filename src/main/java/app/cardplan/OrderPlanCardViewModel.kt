/*
 * Drives a screen where a membership plan is chosen together with a card kind and design, and then
 * ordered. Choosing a plan type loads the offered cards and the membership status. The card list
 * sets the price labels and the preselected radio button, and a chosen plan card type narrows the
 * list to its designs and picks the first one. The picked card sets the continue button's state
 * and text, and the theme is paired with each step so labels come from theme strings. finishOrder
 * reads the selected plan type and card when it is called and publishes the placed order once
 * through orderResult.
 */
package app.cardplan

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import extensions.isMetal
import extensions.isPlastic
import extensions.isVirtual
import format.AmountFormatter
import labels.resolve
import app.livedata.combine2
import app.membership.MembershipPlan
import app.model2.OrderNavigationData
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.di.component2.UserRepository
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.card.CardMaterialType
import tech.prirelix.global.domain.type.card.CardType
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import kotlinx.coroutines.flow.first
import java.math.BigDecimal

class OrderPlanCardViewModel(
    private val errorListener: ErrorListener,
    private val planRepository: ExchangeRateService,
    val cardRepository: UserRepository,
    val orderRepository: MembershipRepository,
    private val priceFormatter: AmountFormatter,
) : BaseViewModel(), CardDesignCallback {

    /**
     * Set by onCardSelected or when designs are filtered; calling getSelectedCardId before either
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCardDesignId: String

    override fun getSelectedCardId(): String {
        return selectedCardDesignId
    }

    /**
     * Keeps selectedCard and selectedCardDesignId in step, so the id read later matches the card
     * that selectedCard's handler sees.
     */
    override fun onCardSelected(card: AvailableCard) {
        selectedCard.value = card
        selectedCardDesignId = card.cardDesign.id
    }

    val availableCards = MutableLiveData<List<AvailableCard>>()
    val viewState = MutableLiveData<ContentState>()
    val selectedPlanType = MutableLiveData<MembershipPlanType>()
    val selectedCard = MutableLiveData<AvailableCard>()
    val selectedPlanCardType = MutableLiveData<PlanCardType>()
    val isPromotion = MutableLiveData<Boolean>()

    val hasSelection = MutableLiveData<Boolean>()
    val buttonText = MutableLiveData<String>()
    val planCardLabel = MutableLiveData<String>()
    val cardPriceText = MutableLiveData<String>()
    val designsForSelectedCard = MutableLiveData<List<AvailableCard>>()

    val continueEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val hasMetalCard: MutableLiveData<Boolean> = MutableLiveData()
    val hasPlasticCard: MutableLiveData<Boolean> = MutableLiveData()
    val hasMultipleDesigns: MutableLiveData<Boolean> = MutableLiveData()

    val plasticCardLabel: MutableLiveData<String> = MutableLiveData()
    val metalCardLabel: MutableLiveData<String> = MutableLiveData()
    val virtualCardLabel: MutableLiveData<String> = MutableLiveData()

    val orderResult: SingleLiveEvent<OrderNavigationData> = SingleLiveEvent()

    val selectedCardRadioId = MutableLiveData<Int>()

    /**
     * These handlers form a chain: the plan type handler fills availableCards, which feeds the
     * price labels and, together with selectedPlanCardType, the design list; that list sets
     * selectedCard, whose handler updates the button.
     */
    init {
        combine2(selectedPlanType, themeLiveData) { type, theme ->
            onSelectedPlanType(type, theme)
        }
        combine2(availableCards, themeLiveData) { list, theme ->
            initCardTypesList(list, theme)
        }
        combine2(availableCards, selectedPlanCardType) { availableCards, planCardType ->
            setAvailableDesignsForSelectedCard(availableCards, planCardType)
        }
        combine2(selectedCard, themeLiveData) { card: AvailableCard, theme: Resources.Theme ->
            onSelectedCard(card, theme)
        }
    }

    /**
     * The flag decides whether the selected card goes into the order. If no plan matches the
     * selected type, the block returns early and orderResult stays silent.
     */
    fun finishOrder(isPromotion: Boolean) {
        execute(viewModelScope, errorListener) {
            val plan = fetchSelectedPlan() ?: return@execute
            val order = createMembershipPlanOrder(plan, isPromotion) ?: return@execute

            val result = orderRepository.placeMembershipOrder(order)
            orderResult.value = result
        }
    }

    /**
     * Uses only the first emission of the plans flow; the result is null when no plan has the
     * selected type, including when selectedPlanType holds no value.
     */
    private suspend fun fetchSelectedPlan(): MembershipPlan? {
        return orderRepository.getPlans().first()
            .firstOrNull { it.type == selectedPlanType.value }
    }

    private suspend fun createMembershipPlanOrder(
        plan: MembershipPlan,
        isPromotion: Boolean,
    ): MembershipPlanOrder? {
        // The paying account comes from the first value the default exchange rate flow emits.
        val payFrom = planRepository.getDefaultExchangeRate().first().accountNumber
        // Without the promotion flag, the order carries no card, whatever the user picked.
        val selectedCard = if (isPromotion) this.selectedCard.value else null

        return MembershipPlanOrder(
            plan = plan,
            accountNumber = payFrom,
            card = selectedCard,
        )
    }

    /**
     * A formatted price needs a cost above zero: a cost of 4.99 is formatted, while 0, a null cost
     * or a null card all give the free label.
     */
    fun getCardPriceText(card: AvailableCard?, theme: Resources.Theme): String =
        if (card?.cost?.value != null && BigDecimal.ZERO < card.cost.value) {
            priceFormatter.formatAmount(card.cost)
        } else {
            theme.getThemeString(R.string.card_label_free)
        }

    /**
     * Only metal and plastic have a label; any other material throws
     * UnsupportedOperationException.
     */
    fun getMaterialLabel(design: CardDesign, theme: Resources.Theme): String {
        return when (design.material) {
            CardMaterialType.METAL -> theme.getThemeString(R.string.card_label_metalCard)
            CardMaterialType.PLASTIC -> theme.getThemeString(R.string.card_label_plasticCard)
            else -> throw UnsupportedOperationException("unsupported card type")
        }
    }

    private fun onSelectedPlanType(type: MembershipPlanType, theme: Resources.Theme) {
        // This LOADING state is replaced by CONTENT only when designs are filtered, which also
        // needs a plan card type.
        viewState.value = ContentState.LOADING
        jobs.launch(
            "isPromotion",
            viewModelScope,

            ) {
            // isPromotion takes the first value hasMembership emits.
            isPromotion.value = orderRepository.hasMembership().first()
            // the plan alone, without a card (footerText), is offered while the customer does not hold it
            hasSelection.value = orderRepository.getMembershipStatus().first().memberships.none { it.planType == type }
        }

        jobs.launch(
            "getCardsInfo",
            viewModelScope,
        ) {
            val cards = orderRepository.getAvailableCards(type).first()
            // The kinds offered pick the preselected radio (plastic, then metal, then virtual).
            hasPlasticCard.value = cards.any { it.isPlastic() }
            hasMetalCard.value = cards.any { it.isMetal() }
            // availableCards is assigned after both flags, so initCardTypesList, which it
            // triggers, reads the current hasPlasticCard and hasMetalCard values.
            availableCards.value = cards
        }
        // This is set right away, without waiting for either launched job. FOOTBALL and GAMING
        // show the plan name alone, and every other type is wrapped in the placeholder plan card
        // string.
        planCardLabel.value = when (type) {
            MembershipPlanType.FOOTBALL, MembershipPlanType.GAMING -> {
                theme.getThemeString(type.resolve())
            }

            else -> {
                theme.getFormattedThemeString(
                    R.string.card_label_placeholderPlanCard,
                    theme.getThemeString(type.resolve()),
                )
            }
        }
    }

    private fun initCardTypesList(list: List<AvailableCard>, theme: Resources.Theme) {
        // A null flag, as before any cards have loaded, counts as false.
        fun Boolean?.equalsTrue() = this == true
        if (hasMetalCard.value.equalsTrue()) {
            metalCardLabel.value =
                getCardPriceText(list.firstOrNull { it.isMetal() }, theme)
        }
        if (hasPlasticCard.value.equalsTrue()) {
            plasticCardLabel.value =
                getCardPriceText(list.firstOrNull { it.isPlastic() }, theme)
        }

        // The virtual label is always set; with no virtual card, getCardPriceText gets null and
        // yields the free label.
        virtualCardLabel.value = getCardPriceText(list.firstOrNull { it.isVirtual() }, theme)
        when {
            hasPlasticCard.value.equalsTrue() -> selectedCardRadioId.value =
                R.id.plasticCardRB

            hasMetalCard.value.equalsTrue() -> selectedCardRadioId.value = R.id.metalCardRB
            else -> selectedCardRadioId.value = R.id.virtualCardRB
        }
    }

    private fun setAvailableDesignsForSelectedCard(
        cards: List<AvailableCard>,
        planCardType: PlanCardType
    ) {
        // Keeps only the cards of the chosen kind, in list order.
        val types = cards.filter { card ->
            when (planCardType) {
                PlanCardType.PLASTIC -> card.isPlastic()
                PlanCardType.METAL -> card.isMetal()
                PlanCardType.VIRTUAL -> card.isVirtual()
            }
        }
        // The first match becomes the selection; with no match, first() throws
        // NoSuchElementException.
        val selectedCard = types.first()

        selectedCardDesignId = selectedCard.cardDesign.id
        this.selectedCard.value = selectedCard
        // The design picker is offered only when the kind has two or more designs.
        hasMultipleDesigns.value = types.size > 1
        designsForSelectedCard.value = types
        viewState.value = ContentState.CONTENT
    }

    private fun onSelectedCard(
        selectedCard: AvailableCard,
        theme: Resources.Theme
    ) {
        // Continuing is allowed for a plastic card whose design is available, or for any card
        // whose design type is VIRTUAL; that check reads the design type, not the isVirtual
        // extension.
        if ((selectedCard.isPlastic() && selectedCard.cardDesign.isAvailable) || selectedCard.cardDesign.type == CardType.VIRTUAL) {
            continueEnabled.value = true
            buttonText.value = theme.getThemeString(R.string.general_button_continue)
            cardPriceText.value = getCardPriceText(selectedCard, theme)
        } else {
            // In this branch cardPriceText is not updated and keeps its previous value.
            continueEnabled.value = false
            // Metal cards name only the material; other cards put the design's resolved name
            // before the material label.
            val textParam = if(selectedCard.isMetal()){
                getMaterialLabel(selectedCard.cardDesign, theme)
            } else {
                "${theme.getThemeString(selectedCard.cardDesign.resolve())} ${getMaterialLabel(selectedCard.cardDesign, theme)}"
            }

            val text = theme.getFormattedThemeString(
                R.string.card_label_cardComingSoon,
                textParam
            )
            buttonText.value = text
        }
    }
}
