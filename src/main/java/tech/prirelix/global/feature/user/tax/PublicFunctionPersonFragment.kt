/*
 * Shows an onboarding step titled with onboarding_title_pepPersonDetails that has two ways out.
 * The view model's navigationEvent leads to NavigateToPersonInfoAction, and its goNextEvent leads
 * to NavigateToAccountPurposeAction. As in the other steps, onCreate builds a component and
 * injects the listener registry, view model factory and navigator factory before handing over to
 * the base class.
 */
package tech.prirelix.global.feature.user.tax

import android.os.Bundle
import android.view.View

import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding2.OnbTaxPublicFunctionPersonFragmentBinding
import user.address.edit.ViewModelComponentFactory
import feature.tax.NavigateToAccountPurposeAction
import feature.tax.NavigateToPersonInfoAction
import feature.tax.PublicFunctionPersonViewModel
import tech.prirelix.global.R

class PublicFunctionPersonFragment :
    BaseOnboardingFragment<PublicFunctionPersonViewModel, OnbTaxPublicFunctionPersonFragmentBinding>(
        PublicFunctionPersonViewModel::class.java,
        R.layout.onb_tax_public_function_person_fragment
    ) {

    override fun getTitleRes() = R.string.onboarding_title_pepPersonDetails
    override val screen: Screen = Screen.ONBOARDING_PUBLIC_FUNCTION_PERSON

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment dependencies from the view model component
        val appComponent = MainApplication.component()
        val component = ViewModelComponentFactory.create(appComponent, appComponent, null)
        listenerRegistry = component.appComponent.listenerRegistry()
        viewModelFactory = component.createComponentRegistry()
        navigatorFactory = component.appComponent.navigatorProviderFactory()
        // Runs after the injected fields are assigned, so the base setup sees them.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.viewModel = viewModel
        // With the view lifecycle as owner, LiveData in the layout refreshes while the view is
        // alive and stops when it is destroyed.
        contentBinding.lifecycleOwner = viewLifecycleOwner

        // navigationEvent opens the person info screen, while goNextEvent below moves on to the
        // account purpose step. The two streams are handled separately.
        observeData(viewModel.navigationEvent, NavigateToPersonInfoAction(this))
        observeData(viewModel.goNextEvent, NavigateToAccountPurposeAction(this))
    }
}
