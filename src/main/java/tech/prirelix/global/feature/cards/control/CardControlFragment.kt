/*
 * Shows the control settings for one card, identified by the "cardId" fragment argument. onCreate
 * builds a cards component from this fragment and the application component and assigns the event
 * tracker, view model factory and error handler before the base class runs. onViewCreated then
 * binds the view model to the layout, passes the card id into it and makes the toolbar navigate
 * up.
 */
package tech.prirelix.global.feature.cards.control

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding6.CardSettingsBinding
import app.cards.control.CardControlFragmentArgs
import app.cards.control.CardControlViewModel
import cards.DaggerCardsComponent
import java.util.Objects
import module.FragmentModule
import tech.prirelix.global.R

class CardControlFragment :
    BaseBindingFragment<CardControlViewModel, CardSettingsBinding>(
        CardControlViewModel::class.java,
        R.layout.card_control_fragment,
    ) {
    override val screen = Screen.CARD_CONTROL
    /**
     * Read lazily, on first use in onViewCreated. The arguments must hold a non-null "cardId"
     * string: a missing key fails the check or require, and a null value fails requireNotNull, so
     * there is no default value.
     */
    private val cardId: String by lazy {
        check(requireArguments().keySet().contains("cardId"))
        val bundle = requireArguments()
        // The class loader is set before the bundle is read, so that its contents are unmarshalled
        // with the loader of the generated args class.
        bundle.classLoader = CardControlFragmentArgs::class.java.classLoader
        require(bundle.containsKey("cardId")) {
            "Required argument \"cardId\" is missing and does not have an android:defaultValue"
        }
        requireNotNull(bundle.getString("cardId")) {
            "Argument \"cardId\" is marked as non-null but was passed a null value."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base fragment creates its view model
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = DaggerCardsComponent(FragmentModule(this), appComponent, null)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method",
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method",
        )
        // Comes after the three assignments, because the base onCreate depends on them.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's,
        // so they stop when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Done after binding.viewModel is set, so the bound views can reflect the id as soon as it
        // is assigned.
        viewModel.cardId.value = cardId
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
