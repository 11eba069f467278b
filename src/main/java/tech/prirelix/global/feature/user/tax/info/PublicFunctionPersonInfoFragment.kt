/*
 * Shows the onb_tax_public_function_person_info_dialog layout as a full screen on
 * BaseBindingFragment. onCreate first injects the listener registry, view model factory and
 * navigator factory, then calls the base onCreate. The view setup only attaches the view lifecycle
 * to the binding and makes the toolbar's navigation button finish the activity. The binding is not
 * given a view model here.
 */
package tech.prirelix.global.feature.user.tax.info

import android.os.Bundle
import android.view.View

import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.OnbTaxPublicFunctionPersonInfoDialogBinding
import user.address.edit.ViewModelComponentFactory
import taxinfo.PublicFunctionPersonInfoViewModel
import tech.prirelix.global.R

class PublicFunctionPersonInfoFragment :
    BaseBindingFragment<PublicFunctionPersonInfoViewModel, OnbTaxPublicFunctionPersonInfoDialogBinding>(
        PublicFunctionPersonInfoViewModel::class.java,
        R.layout.onb_tax_public_function_person_info_dialog
    ) {

    override val screen: Screen = Screen.ONBOARDING_PUBLIC_FUNCTION_PERSON_INFO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment dependencies from the view model component
        val appComponent = MainApplication.component()
        val component = ViewModelComponentFactory.create(appComponent, appComponent, null)
        listenerRegistry = component.appComponent.listenerRegistry()
        viewModelFactory = component.createComponentRegistry()
        navigatorFactory = component.appComponent.navigatorProviderFactory()
        // The injection above must come first, so the base setup finds the fields set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData bound in the layout updates only while this view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // Closing ends the hosting activity as a whole, not just this screen.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }
}
