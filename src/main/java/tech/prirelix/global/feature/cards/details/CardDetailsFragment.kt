/*
 * Shows one card's details and routes the view model's events to screen actions. onCreate builds a
 * ScreenComponent and assigns the screen tracker, view model factory and error handler before
 * super.onCreate. onViewCreated binds the view model and reads the "cardId" and "account_number"
 * arguments. If a card id is present, it seeds the inputs and starts a refresh. If not, it waits
 * for a "card-id" saved-state result. It then hands each view model event or flag to a callback
 * object wrapping this fragment.
 */
package tech.prirelix.global.feature.cards.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import app.card.details.BindPanLongClick
import app.card.details.CardDetailsViewModel
import app.card.details.NavigateBack
import app.card.details.NavigateToActivation
import app.card.details.NavigateToCancel
import app.card.details.NavigateToControls
import app.card.details.NavigateToGooglePay
import app.card.details.NavigateToPin
import app.card.details.NavigateToRemind3dsStatus
import app.card.details.NotifyParentAndRefresh
import app.card.details.ShowCopiedSnackbar
import app.card.details.UpdateCardFields
import app.fragment.observeSavedStateResult
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import java.util.Objects
import tech.prirelix.global.R
import app.databinding6.SettingsBinding as HomeCardFlippedItemBinding

class CardDetailsFragment : BaseBindingFragment<CardDetailsViewModel, HomeCardFlippedItemBinding>(CardDetailsViewModel::class.java, R.layout.home_card_flipped_item) {
    /**
     * Lazy, so requireArguments runs on first use in onViewCreated. It throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val args: Bundle by lazy {
        requireArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(SavedStateHolder(this), appComponent)
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@CardDetailsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // The toolbar's navigation icon goes back through the nav controller rather than
            // closing the activity.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // Both values are null when their keys are absent. Only a null cardId changes the path
        // taken below.
        val cardId = args.getString("cardId")
        val accountNumber = args.getString("account_number")

        if (cardId != null) {
            viewModel.cardIdInput.setValue(cardId)
            // The account number goes into pinInput as passed, null included.
            viewModel.pinInput.setValue(accountNumber)
            // Loading is flagged before the refresh starts, so the bound UI can show it during the
            // request.
            viewModel.isLoading.setValue(true)
            viewModel.refreshCardDetails()
        } else {
            // Without a card id argument, wait for one to be delivered as a saved-state result
            observeSavedStateResult("card-id", UpdateCardFields(this, accountNumber))
        }

        observeData(viewModel.closeEvent, NavigateBack(this))

        observeData(viewModel.cardNumberEvent, ShowCopiedSnackbar(this))

        observeData(viewModel.navigateCardEvent, NavigateToGooglePay(this))

        observeData(viewModel.navigateControlsEvent, NavigateToControls(this))

        observeData(viewModel.navigatePinEvent, NavigateToPin(this))

        observeData(viewModel.navigateActivationEvent, NavigateToActivation(this))

        observeData(viewModel.navigateCancelEvent, NavigateToCancel(this))

        // Here closedEvent (not closeEvent above) is routed to NotifyParentAndRefresh.
        observeData(viewModel.closedEvent, NotifyParentAndRefresh(this))

        observeData(viewModel.remind3dsEvent, NavigateToRemind3dsStatus(this))

        // copyEnabled is a state flag rather than an event. BindPanLongClick receives each of its
        // values.
        observeData(viewModel.copyEnabled, BindPanLongClick(this))
    }

    /**
     * The screen identity this fragment reports is CARD_PIN_CONTROLS_SCREEN.
     */
    override val screen: Screen = Screen.CARD_PIN_CONTROLS_SCREEN

    companion object {
    }
}
