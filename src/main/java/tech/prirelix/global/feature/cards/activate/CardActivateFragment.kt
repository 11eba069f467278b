/*
 * Runs the card activation screen for the card id passed in the fragment arguments, and sends the
 * user through the passcode flow before activating. onCreate wires the dependencies, and
 * onViewCreated binds the view model and hands it the card id. A navigation event from the view
 * model opens the passcode graph. The identity that the passcode flow leaves on this screen's back
 * stack entry starts passcodeApproved, and a later passcodeResult carries the card id on to the
 * success screen.
 */
package tech.prirelix.global.feature.cards.activate

import app.cards.activate.CardActivateLoadErrorHandler
import app.cards.activate.CardActivateFragmentArgs
import app.cards.activate.CardActivateViewModel
import app.cards.activate.passcodeApproved
import app.cards.activate.ToSuccessDirections
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.order.navigation.ScreenComponent
import app.databinding6.CardScreenBinding
import app.wrap.SavedStateHolder
import app.fragment.navigateSafely
import auth.AuthIdentity
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType

class CardActivateFragment : BaseBindingFragment<CardActivateViewModel, CardScreenBinding>(
    CardActivateViewModel::class.java,
    R.layout.card_activate_fragment
) {

    override val screen: Screen = Screen.CARD_ACTIVATE

    /**
     * Resolved on first access in onViewCreated. It throws IllegalArgumentException if the
     * "cardId" key is absent or holds null, so this screen must be opened with a non-null string
     * under that key. The class loader is set before reading so the bundle unparcels with the args
     * class's loader.
     */
    private val cardId: String by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CardActivateFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("cardId")) {
            throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("cardId")
            ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be in place before the base class creates the view model
        val component = ScreenComponent(
            SavedStateHolder(this),
            MainApplication.component
        )
        screenTracker = component.hostComponent.screenTracker()
        viewModelFactory = component.viewModelFactory()
        errorHandler = component.hostComponent.errorHandler()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        // Set after binding.viewModel is assigned, so the bound layout observes the card id
        // through the view model.
        viewModel.cardId.value = cardId

        // Every navigation event opens the passcode graph with "user_identifier" set to
        // ACTIVATE_CARD. Launch-single-top keeps a second copy from stacking if the event fires
        // while that graph is already on top.
        observeData(viewModel.navigationEvents) {
            NavHostFragment.findNavController(this).navigate(
                R.id.feature_passcode_graph,
                bundleOf("user_identifier" to PasscodeAuthType.ACTIVATE_CARD),
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
        }

        // The card id emitted here, not the argument field, is what the success screen receives.
        observeData(viewModel.passcodeResult) { cardId ->
            navigateSafely(ToSuccessDirections(cardId))
        }

        // Activates the card once the passcode flow returns an identity issued for card activation
        val onAuthIdentity: (AuthIdentity) -> Unit = { identity ->
            if (identity.authType == PasscodeAuthType.ACTIVATE_CARD) {
                // The same instance is the receiver for execute, the target of
                // CardActivateLoadErrorHandler, and the argument to passcodeApproved. The !! on
                // identifier throws NullPointerException if the identity arrives without one.
                val viewModel = viewModel
                with(viewModel) {
                    viewModelScope.execute(
                        eventLogger,
                        false,
                        CardActivateLoadErrorHandler(viewModel),
                        null,
                        null
                    ) { passcodeApproved(viewModel, identity.identifier!!) }
                }
            }
        }
        // Passcode results are read from the entry that is current when the view is created. If
        // there is none, no observer is registered and a returned identity is never acted on.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (backStackEntry != null) {
            backStackEntry.savedStateHandle.getLiveData<AuthIdentity>("auth_identity")
                .observe(viewLifecycleOwner) { identity ->
                    if (identity != null) {
                        onAuthIdentity(identity)
                        // Clearing the stored identity after it is handled keeps it from being
                        // handled a second time when the view is recreated and the observer
                        // re-registers, since LiveData hands a new observer its latest value.
                        backStackEntry.savedStateHandle.remove<AuthIdentity>("auth_identity")
                    }
                }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
