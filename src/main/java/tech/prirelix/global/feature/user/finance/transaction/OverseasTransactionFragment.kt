/*
 * Lets the user build a list of countries for overseas transactions. The view model's
 * selectedCountries drive the rendered list, and pickCountryAction fires continueEvent, which
 * opens the country search. The country picked there comes back as the "KEY_RESULT" value in the
 * current back stack entry's saved state and is added to the selection. navigationEvent moves the
 * user on, and the result observer is registered again each time the view is created.
 */
package tech.prirelix.global.feature.user.finance.transaction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.databinding2.ButtonLayoutBinding
import app.lifecycle.MainApplication
import app.logging.Logger
import app.ui.base.BaseOnboardingFragment
import app.ui.base.CallbackObserver
import gb0.AddCountryToSelectionAction
import gb0.NavigateAction
import gb0.OpenCountrySearchAction
import gb0.OverseasTransactionViewModel
import gb0.RenderCountryListAction
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class OverseasTransactionFragment : BaseOnboardingFragment<OverseasTransactionViewModel, ButtonLayoutBinding>(
    OverseasTransactionViewModel::class.java,
    R.layout.onb_finance_overseas_fragment,
) {

    override val screen: Screen = Screen.FINANCE_OVERSEAS_TRANSACTION
    override fun getTitleRes(): Int = R.string.finance_title_overseasTransaction

    override fun onCreate(savedInstanceState: Bundle?) {
        val state = MainApplication.component
        with(ViewModelComponentFactory.create(state, state, null)) {
            this@OverseasTransactionFragment.eventTracker = this.component.getEventTracker()
            viewModelFactory = this.createComponentRegistry()
            navigatorFactory = this.component.createActiveState()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.viewModel = viewModel
        contentBinding.lifecycleOwner = viewLifecycleOwner
        observeData(viewModel.selectedCountries, RenderCountryListAction(this))

        val addCountryToSelection = AddCountryToSelectionAction(this)
        // Drop earlier observers of the picked-country result before observing it again
        NavHostFragment.findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.apply {
                // Clearing this view's observers first keeps the callback registered once per
                // view, so a single picked country is not added to the selection twice.
                val result = getLiveData<Any?>("KEY_RESULT")
                result.removeObservers(viewLifecycleOwner)
                result.observe(viewLifecycleOwner, CallbackObserver(this, addCountryToSelection, 1))
            }
            ?: Logger.w("failed to observe picked country, currentBackStackEntry is null")

        observeData(viewModel.continueEvent, OpenCountrySearchAction(this))
        observeData(viewModel.navigationEvent, NavigateAction(this))
    }

    val pickCountryAction: () -> Unit = {
        viewModel.continueEvent.call(Unit)
    }
}
