/*
 * Shows the screen confirming an issued card, reading an optional membership plan order from the
 * arguments. Its card design type and design type go to the view model. After the usual component
 * wiring in onCreate, onViewCreated posts both values and observes two events. One moves on to the
 * top-up offer with the same order, and the other goes home. The order is read lazily on first
 * access, which happens in onViewCreated.
 */
package tech.prirelix.global.feature.cards.order.success

import compat.util.Concat
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.Screen
import app.databinding6.CardFrontBinding
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.service2.CardIssuedFragmentArgs
import app.service2.CardIssuedFragmentViewModel
import app.service2.ToAskTopup
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import util.ObjectUtils

class CardIssuedFragment : BaseBindingFragment<CardIssuedFragmentViewModel, CardFrontBinding>(
        CardIssuedFragmentViewModel::class.java,
        R.layout.card_issued_fragment
) {
    override val screen: Screen
        get() = Screen.CARD_ORDER_ISSUED

    /**
     * A missing key yields null rather than an exception, and that null is then passed on through
     * both posted values and the top-up navigation.
     */
    private val membershipPlanOrder: MembershipPlanOrder?
            by lazy {
                val bundle = requireArguments()
                // Set before the key lookup so that a parcelable order in the bundle can be
                // rebuilt when it is read.
                if (bundle.apply { classLoader = CardIssuedFragmentArgs::class.java.classLoader }.containsKey("membershipPlanOrder")) {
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

        // Both values come from the same nullable chain. With no order, or with an order whose
        // card or card design is null, both posts carry null.
        viewModel.cardDesign.postValue(membershipPlanOrder?.card?.cardDesign?.cardDesignType)
        viewModel.cardType.postValue(membershipPlanOrder?.card?.cardDesign?.type)

        // The order is passed on as it is, null included, so the top-up screen receives the same
        // argument this screen was given.
        observeData(viewModel.designEvent) { navigateSafely(ToAskTopup(membershipPlanOrder)) }

        observeData(viewModel.topupEvent) { navigateSafely(ActionOnlyNavDirections(R.id.toHome)) }
    }

    /**
     * Asks for the home destination, then returns true.
     */
    override fun isQuizCompletion(): Boolean {
        navigateSafely(ActionOnlyNavDirections(R.id.toHome))
        return true
    }
}
