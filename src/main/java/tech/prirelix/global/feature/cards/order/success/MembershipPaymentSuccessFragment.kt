/*
 * Shows the membership payment success screen, which takes no arguments. onCreate wires its
 * dependencies from the application component before the base onCreate runs. onViewCreated binds
 * the layout and sends the user home when the view model emits a pending event. isQuizCompletion
 * also leads home, so both exits from this screen end at the same destination.
 */
package tech.prirelix.global.feature.cards.order.success

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.Screen
import app.databinding6.StatusBaseBinding
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.service2.CardSuccessViewModel
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import java.util.Objects
import tech.prirelix.global.R

class MembershipPaymentSuccessFragment : BaseBindingFragment<CardSuccessViewModel, StatusBaseBinding>(
        CardSuccessViewModel::class.java,
        R.layout.card_membership_payment_success_fragment
) {

    override val screen: Screen
        get() = Screen.CARD_MEMBERSHIP_PAYMENT_SUCCESS

    /**
     * The three requireNonNull checks throw NullPointerException if the application component, or
     * either provider taken from it, is null.
     */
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

        // The event's value is ignored here: only its arrival starts the navigation.
        observeData(viewModel.pendingEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toHome))
        }
    }

    override fun isQuizCompletion(): Boolean {
        navigateSafely(ActionOnlyNavDirections(R.id.toHome))
        return true
    }
}
