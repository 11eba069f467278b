/*
 * Shows an onboarding step titled with onboarding_title_pepPerson in a two-button content layout.
 * onCreate builds a component and injects the base class's listener registry, view model factory
 * and navigator factory before the base setup runs. Once the view exists, the content binding gets
 * the view model, and the view model's navigationEvent is handed to NavigateToTaxInfoAction.
 */
package tech.prirelix.global.feature.user.tax

import android.os.Bundle
import android.view.View

import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding2.TwoButtonBinding
import user.address.edit.ViewModelComponentFactory
import feature.tax.NavigateToTaxInfoAction
import feature.tax.PublicFunctionViewModel
import tech.prirelix.global.R

class PublicFunctionFragment : BaseOnboardingFragment<PublicFunctionViewModel, TwoButtonBinding>(
    PublicFunctionViewModel::class.java,
    R.layout.onb_tax_public_function_fragment
) {

    override fun getTitleRes() = R.string.onboarding_title_pepPerson
    override val screen: Screen = Screen.ONBOARDING_PUBLIC_FUNCTION

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment dependencies from the view model component
        val appComponent = MainApplication.component()
        val component = ViewModelComponentFactory.create(appComponent, appComponent, null)
        listenerRegistry = component.appComponent.listenerRegistry()
        viewModelFactory = component.createComponentRegistry()
        navigatorFactory = component.appComponent.navigatorProviderFactory()
        // The dependencies must be set before this call, so the base onCreate finds them in place.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentBinding is the step's own content layout, provided by the onboarding base, as
        // opposed to its app bar.
        contentBinding.viewModel = viewModel

        // NavigateToTaxInfoAction holds this fragment and acts on each value navigationEvent
        // emits.
        observeData(viewModel.navigationEvent, NavigateToTaxInfoAction(this))
    }
}
