/*
 * Shows a caution dialog in the card-order flow, bound to CardOrderInterruptViewModel through data
 * binding. onCreate builds a ScreenComponent from the application component and sets both
 * factories before the base class runs. onCreateView inflates the layout and lets an outside tap
 * cancel the dialog. onViewCreated hands the view model to the binding and attaches its two
 * navigation events to their action objects.
 */
package tech.prirelix.global.feature.cards.order.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseViewModelFragment
import app.cardorder.topup.CardOrderInterruptViewModel
import app.cardorder.topup.NavigateToChooseCardAction
import app.cardorder.topup.NavigateToTopUpAction
import app.databinding6.SimpleViewBinding
import app.lifecycle.MainApplication
import app.order.navigation.OrderStepConstants
import app.order.navigation.ScreenComponent
import tech.prirelix.global.R
import app.wrap.SavedStateHolder
import java.util.Objects

class CardOrderInterruptCautionDialog :
    BaseViewModelFragment<CardOrderInterruptViewModel>(CardOrderInterruptViewModel::class.java) {

    /**
     * Null until onCreateView runs; onViewCreated skips all binding setup while it is still null.
     */
    var binding: SimpleViewBinding? = null

    /**
     * Both factory fields are assigned before super.onCreate so they are already set when the base
     * class's onCreate runs; a null component result throws NullPointerException with the given
     * message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val index = OrderStepConstants.INITIAL_INDEX
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val screenComponent = ScreenComponent(
            SavedStateHolder(this),
            appComponent,
            null
        )
        viewModelFactory = screenComponent.viewModelFactory()
        val detailsState = screenComponent.component.detailsState
        Objects.requireNonNull(detailsState, "Cannot return null from a non-@Nullable component method")
        viewModelProviderFactory = detailsState
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = DataBindingUtil.inflate<SimpleViewBinding>(
            inflater,
            R.layout.card_order_interrupt_caution_dialog,
            container,
            false,
            null
        )
        requireDialog().setCanceledOnTouchOutside(true)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The label is needed because inside run an unqualified viewModel would resolve to the
            // binding's own property instead of the fragment's.
            viewModel = this@CardOrderInterruptCautionDialog.viewModel
            // Without a lifecycle owner, data binding expressions do not update from LiveData
            // values.
            lifecycleOwner = viewLifecycleOwner
        }
        observeLiveData(viewModel.toTopUpEvent, NavigateToTopUpAction(this))
        observeLiveData(viewModel.toChooseCardEvent, NavigateToChooseCardAction(this))
    }
}
