/*
 * Shows the top-up success screen, reading an optional membership plan order from the arguments
 * and posting it unchanged to the view model's order. onCreate fills the injected dependencies
 * from the application component before the base onCreate. onViewCreated binds the layout,
 * registers handler objects built around this fragment for the result and close events, and then
 * posts the order. Unlike the other success screens in this package, it does not override
 * isQuizCompletion.
 */
package tech.prirelix.global.feature.cards.order.success

import compat.util.Concat
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.analytics.screen.Screen
import app.databinding6.ActionButtonsBaseBinding
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.service2.ExitTopupSuccessAction
import app.service2.ShowTopupResultAction
import app.service2.TopupSuccessFragmentArgs
import app.service2.TopupSuccessViewModel
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import util.ObjectUtils

class TopupSuccessFragment : BaseBindingFragment<TopupSuccessViewModel, ActionButtonsBaseBinding>(
        TopupSuccessViewModel::class.java,
        R.layout.card_topup_success_fragment
) {
    override val screen: Screen
        get() = Screen.CARD_MEMBERSHIP_TOPUP_SUCCESS

    /**
     * A missing key gives null. The class check runs only when the key is present, so a bundle
     * without the key never reaches the UnsupportedOperationException.
     */
    private val membershipPlanOrder: MembershipPlanOrder?
            by lazy {
                val bundle = requireArguments()
                // Set before the key lookup so that a parcelable order in the bundle can be
                // rebuilt when it is read.
                if (bundle.apply { classLoader = TopupSuccessFragmentArgs::class.java.classLoader }.containsKey("membershipPlanOrder")) {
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

        // Both observers are registered before the order is posted, and both handlers receive this
        // fragment rather than the order.
        observeData(viewModel.resultEvent, ShowTopupResultAction(this))
        observeData(viewModel.closeEvent, ExitTopupSuccessAction(this))

        // The whole order object is posted, null included, while the card screens post only fields
        // taken from its card.
        viewModel.order.postValue(membershipPlanOrder)
    }
}
