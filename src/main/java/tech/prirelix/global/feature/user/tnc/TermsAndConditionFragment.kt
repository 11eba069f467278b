/*
 * Shows the legal documents step of onboarding. The base app bar is reworked into a logout
 * control, and three view model event streams each get a handler. onCreate injects the listener
 * registry, view model factory and navigator factory before the base setup runs. In onViewCreated,
 * uriEvents go to UriEventHandler, navigateEvents to NavigateBackHandler and logoutEvents to
 * NavigateToSplashHandler, each built with this fragment.
 */
package tech.prirelix.global.feature.user.tnc

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding2.OptInBaseBinding
import user.address.edit.ViewModelComponentFactory
import tnc.viewmodel.NavigateBackHandler
import tnc.viewmodel.NavigateToSplashHandler
import tnc.viewmodel.TermsAndConditionViewModel
import legal.UriEventHandler
import tech.prirelix.global.R

class TermsAndConditionFragment : BaseOnboardingFragment<TermsAndConditionViewModel, OptInBaseBinding>(
    TermsAndConditionViewModel::class.java,
    R.layout.onb_tnc_fragment
) {

    override fun getTitleRes() = R.string.onboarding_title_legalDocs
    override val screen: Screen = Screen.LEGAL_DOCUMENTS

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment dependencies from the view model component
        val appComponent = MainApplication.component()
        val component = ViewModelComponentFactory.create(appComponent, appComponent, null)
        listenerRegistry = component.appComponent.listenerRegistry()
        viewModelFactory = component.createComponentRegistry()
        navigatorFactory = component.appComponent.navigatorProviderFactory()
        // The base onCreate runs only after the three fields are assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.setViewModel(viewModel)
        // Binds the view model to the content layout with the view lifecycle, so LiveData in the
        // layout stops updating after the view is destroyed.
        contentBinding.lifecycleOwner = viewLifecycleOwner

        // appBarBinding can be null. In that case the toolbar is left as the base class built it,
        // and no logout title, icon or click handling is added.
        appBarBinding?.let {
            it.toolbar.title = getString(R.string.general_button_logout)
            it.toolbar.navigationIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_door_logout_on_bg
            )
            // Pressing the logout icon finishes the activity directly, separately from the
            // logoutEvents stream below.
            it.toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
        }

        // Each handler is built with this fragment and reacts to values from its own stream; the
        // three streams are independent.
        observeData(viewModel.uriEvents, UriEventHandler(this))
        observeData(viewModel.navigateEvents, NavigateBackHandler(this))
        observeData(viewModel.logoutEvents, NavigateToSplashHandler(this))
    }
}
