/*
 * Card PIN control screen. onCreate takes the event tracker and detailsState straight from the
 * application component, takes only the view-model factory from a ScreenComponent, and after
 * super.onCreate copies the cardId and account_number arguments into the view model. onViewCreated
 * binds the view model, attaches observers for two event streams and secondsLabel, and listens on
 * the current back-stack entry for an "auth_identity" result.
 */
package tech.prirelix.global.feature.cards.pin

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseBindingFragment
import app.camera.photo.TaggedClickListener
import cards.pin.CardPinControlViewModel
import cards.pin.ChangeCardPinNavigation
import cards.pin.OpenCardPinNavigation
import cards.pin.PasscodeResultHandler
import app.databinding6.CardPinBindingBase
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.ui.observers.ActionObserver
import app.payment.picker.NavigationObserver
import tech.prirelix.global.R
import app.wrap.SavedStateHolder
import java.util.Objects

class CardPinControlFragment : BaseBindingFragment<CardPinControlViewModel, CardPinBindingBase>(CardPinControlViewModel::class.java, R.layout.card_pin_control_fragment) {

    val screenType = Screen.CARD_PIN_CONTROLS_SCREEN

    /**
     * Held as a Lazy object rather than a delegate and read through value in onCreate; getString
     * gives null when the key is absent.
     */
    val cardIdLazy = lazy {
        requireArguments().getString("cardId")
    }

    override val screen get() = screenType
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val screenComponent = ScreenComponent(
            SavedStateHolder(this),
            appComponent,
            null
        )
        val eventTracker = appComponent.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = screenComponent.viewModelFactory()
        val detailsState = appComponent.detailsState
        Objects.requireNonNull(detailsState, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsState
        super.onCreate(savedInstanceState)
        // Read after super.onCreate, so the view model is touched only after the base setup;
        // onCreate runs once per fragment instance, so a recreated view does not write the
        // arguments again.
        val pinViewModel = viewModel
        val cardId = cardIdLazy.value
        val accountNumber = requireArguments().getString("account_number")
        // cardId goes into pinInput and account_number into pinConfirmInput, exactly as named;
        // either may be null.
        pinViewModel.pinInput.setValue(cardId)
        pinViewModel.pinConfirmInput.setValue(accountNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener(TaggedClickListener(this, 10))
        observeData(viewModel.eventChannel, OpenCardPinNavigation(this))
        observeData(viewModel.navigationEvents, ChangeCardPinNavigation(this))
        viewModel.secondsLabel.observe(viewLifecycleOwner, ActionObserver(this, 7))
        val passcodeResultHandler = PasscodeResultHandler(this)
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host; with no current entry, no result listener is attached.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (backStackEntry != null) {
            // Values stored under "auth_identity" in this entry's SavedStateHandle reach
            // NavigationObserver together with the entry and the handler, and only while the view
            // exists.
            backStackEntry.savedStateHandle.getLiveData<String>("auth_identity").observe(
                viewLifecycleOwner,
                NavigationObserver(backStackEntry, passcodeResultHandler, 2)
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
