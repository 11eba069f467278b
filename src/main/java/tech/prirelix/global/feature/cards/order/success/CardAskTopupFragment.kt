/*
 * Shows the screen that offers a top-up after a card order, taking an optional membership plan
 * order from the arguments. onCreate fills the injected dependencies from the application
 * component, then calls the base onCreate. onViewCreated binds the layout, sends the view model's
 * navigate and prompt events to handler objects built around this fragment, and posts the card
 * design type. isQuizCompletion sends the user to the home destination.
 */
package tech.prirelix.global.feature.cards.order.success

import compat.util.Concat
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.Screen
import app.databinding6.BaseCardFrontBinding
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.service2.CardAskTopupFragmentArgs
import app.service2.CardAskTopupViewModel
import app.service2.NavigateToHome
import app.service2.NavigateToTopUp
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import util.ObjectUtils

class CardAskTopupFragment : BaseBindingFragment<CardAskTopupViewModel, BaseCardFrontBinding>(
        CardAskTopupViewModel::class.java,
        R.layout.card_ask_topup_fragment
) {
    override val screen: Screen
        get() = Screen.CARD_ORDER_ASK_TOPUP

    /**
     * Returns null when the bundle has no membershipPlanOrder key, so this screen still opens
     * without an order. The value under a present key is cast as nullable, so a stored null also
     * gives null.
     */
    private val membershipPlanOrder: MembershipPlanOrder?
            by lazy {
                val bundle = requireArguments()
                // Set before the key lookup so that a parcelable order in the bundle can be
                // rebuilt when it is read.
                if (bundle.apply { classLoader = CardAskTopupFragmentArgs::class.java.classLoader }.containsKey("membershipPlanOrder")) {
                    if (!Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) &&
                            !Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
                        throw UnsupportedOperationException(Concat.concat(MembershipPlanOrder::class.java.name,
                                " must implement Parcelable or Serializable or must be an Enum."))
                    }
                    bundle.get("membershipPlanOrder") as MembershipPlanOrder?
                } else {
                    null
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's component and injects its dependencies
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(SavedStateHolder(this), appComponent, null)
        val eventTracker = component.appComponent.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.createViewModelFactory()
        val componentFactory = component.appComponent.componentFactory()
        Objects.requireNonNull(componentFactory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = componentFactory

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        observeData(viewModel.navigateEvent, NavigateToTopUp(this))

        observeData(viewModel.topupPrompt, NavigateToHome(this))

        // Every step of the chain is a safe call, so a missing order, card or card design posts
        // null. For example, an order whose card is null gives null.
        viewModel.cardDesign.postValue(membershipPlanOrder?.card?.cardDesign?.cardDesignType)
    }

    /**
     * Asks for the home destination, then returns true.
     */
    override fun isQuizCompletion(): Boolean {
        navigateSafely(ActionOnlyNavDirections(R.id.toHome))
        return true
    }
}
