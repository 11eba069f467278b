/*
 * First step of a card PIN change, where the user types a new PIN on the keyboard view. The layout
 * is data-bound to CardPinCreateViewModel. The view model's errorEvent4 is routed to a
 * CardPinCreateNavigationHandler built on this fragment.
 */
package tech.prirelix.global.feature.cards.pin.change

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding6.PinCodeBaseBinding
import card.pin.change.CardPinCreateFragmentArgs
import card.pin.change.CardPinCreateNavigationHandler
import card.pin.change.CardPinCreateViewModel
import app.order.navigation.ScreenComponent
import app.wrap.SavedStateHolder
import tech.prirelix.global.R

class CardPinCreateFragment :
    BaseBindingFragment<CardPinCreateViewModel, PinCodeBaseBinding>(
        CardPinCreateViewModel::class.java,
        R.layout.card_pin_create_fragment
    ) {

    /**
     * Parsed lazily on first access, so requireArguments is called only when the value is needed;
     * it throws if the fragment has no arguments.
     */
    val args by lazy { CardPinCreateFragmentArgs.fromBundle(requireArguments()) }
    override val screen: Screen = Screen.CARD_CREATE_NEW_PIN


    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenComponent
            .create(MainApplication.component, SavedStateHolder(this)).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@CardPinCreateFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            toolbar.setNavigationOnClickListener {
                // Toolbar navigation goes through the activity's back handling, so it acts like
                // the system back action.
                requireActivity().onBackPressed()
            }

            keyboardView.bindInput(pinView, null)
        }

        observeData(viewModel.errorEvent4, CardPinCreateNavigationHandler(this))
    }
}
