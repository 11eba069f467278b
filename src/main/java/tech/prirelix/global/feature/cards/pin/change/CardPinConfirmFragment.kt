/*
 * Last step of a card PIN change. The card id, identification id and the PIN typed on the previous
 * screen come in the fragment arguments and are copied into CardPinConfirmViewModel in onCreate.
 * The layout is data-bound to that view model and the keyboard feeds pinView. The view model's
 * successEvent and pinErrorEvent each go to their own handler built on this fragment.
 */
package tech.prirelix.global.feature.cards.pin.change

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding6.PasscodeBaseBinding
import card.pin.change.CardPinConfirmFragmentArgs
import card.pin.change.CardPinConfirmViewModel
import card.pin.change.ConfirmFailedHandler
import card.pin.change.ConfirmSucceededHandler
import app.order.navigation.ScreenComponent
import app.wrap.SavedStateHolder
import tech.prirelix.global.R

class CardPinConfirmFragment :
    BaseBindingFragment<CardPinConfirmViewModel, PasscodeBaseBinding>(
        CardPinConfirmViewModel::class.java,
        R.layout.card_pin_confirm_fragment
    ) {

    override val screen: Screen = Screen.CARD_CONFIRM_NEW_PIN


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, before super.onCreate and before viewModel is used below.
        ScreenComponent.create(MainApplication.component, SavedStateHolder(this)).inject(this)

        super.onCreate(savedInstanceState)

        viewModel.apply {
            val args = CardPinConfirmFragmentArgs.fromBundle(requireArguments())

            // The arguments are copied on every onCreate, including after recreation, so the view
            // model holds the values this screen was opened with.
            cardId.value = args.cardId
            identificationId.value = args.identificationId
            pinCode.value = args.pinCode
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@CardPinConfirmFragment.viewModel
            // Tying data binding to the view lifecycle stops its LiveData observation when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            keyboard.bindInput(pinView, null)
            pinView.setItemBackground(
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_passcode_item_error)
            )
        }

        observeData(viewModel.successEvent, ConfirmSucceededHandler(this))
        observeData(viewModel.pinErrorEvent, ConfirmFailedHandler(this))
    }
}
