/*
 * Shows the confirmation screen after a card is activated, for the card id in the fragment
 * arguments. onCreate supplies the dependencies, and onViewCreated binds the layout to the view
 * model and passes it the card id. Any navigation event from the view model leads to the home
 * destination.
 */
package tech.prirelix.global.feature.cards.activate

import app.cards.activate.CardActivationSuccessFragmentArgs
import app.cards.activate.CardActivationSuccessViewModel
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.order.navigation.ScreenComponent
import app.databinding6.CardBaseBinding
import app.wrap.SavedStateHolder
import app.fragment.navigateSafely
import tech.prirelix.global.R

class CardActivationSuccessFragment : BaseBindingFragment<CardActivationSuccessViewModel, CardBaseBinding>(
    CardActivationSuccessViewModel::class.java,
    R.layout.card_activation_success_fragment
) {

    override val screen: Screen = Screen.CARD_ACTIVATION_SUCCESS

    /**
     * Read lazily on first use in onViewCreated. It throws IllegalArgumentException if "cardId" is
     * missing or null, so the caller must always supply a non-null string.
     */
    private val cardId: String by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CardActivationSuccessFragmentArgs::class.java.classLoader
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
        // Pushed after binding so the layout sees the id through the view model.
        viewModel.cardId.value = cardId

        // Every event goes to R.id.toHome, and its payload is not used.
        observeData(viewModel.navigationEvents) {
            navigateSafely(ActionOnlyNavDirections(R.id.toHome))
        }
    }
}
