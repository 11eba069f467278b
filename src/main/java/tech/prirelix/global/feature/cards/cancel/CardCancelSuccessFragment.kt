/*
 * Shows the screen that follows a card cancellation, with the card design taken from the
 * arguments. onCreate supplies the dependencies before the base class runs. onViewCreated binds
 * the view model, sends close events to the home destination, and then hands the design to the
 * view model.
 */
package tech.prirelix.global.feature.cards.cancel

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.cards.cancel.CardDesignViewModel
import app.order.navigation.ScreenComponent
import app.databinding6.CardBindingBase
import app.wrap.SavedStateHolder
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType

class CardCancelSuccessFragment : BaseBindingFragment<CardDesignViewModel, CardBindingBase>(
    CardDesignViewModel::class.java,
    R.layout.card_cancel_success_fragment
) {
    override val screen: Screen = Screen.CARD_CANCEL_SUCCESS

    /**
     * The value may be null, because getParcelable returns null when "design" is absent and
     * nothing here rejects that.
     */
    private val design: CardDesignType? by lazy {
        requireArguments().getParcelable<CardDesignType>("design")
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

        observeData(viewModel.closeEvents) {
            navigateSafely(ActionOnlyNavDirections(R.id.toHome))
        }
        // Set after the close observer is registered, and null is passed on unchanged.
        viewModel.cardDesignType.value = design
    }
}
