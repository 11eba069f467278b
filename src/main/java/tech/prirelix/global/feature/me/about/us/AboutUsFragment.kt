/*
 * Builds the about-us screen's dependencies by hand from the application component, then shows the
 * app version and binds the view model. onCreate gets an approval provider, a network task
 * provider and a connectivity provider. From these it makes an ApprovalRefreshUseCase and a
 * LegalViewModelProvider, which go into a factory map keyed by view model class. It also sets the
 * listener registry and navigator factory from the component, all before super.onCreate.
 * onViewCreated wires the layout to the view model. URL events go to OpenLinkAction and close
 * events to NavigateAction.
 */
package tech.prirelix.global.feature.me.about.us

import app.aboutus.AboutUsViewModel
import app.aboutus.NavigateAction
import app.aboutus.OpenLinkAction
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.common.collect.ImmutableMap
import binding2.FragmentBaseBinding
import factory.MapViewModelFactory
import java.util.Objects
import legal.LegalViewModel
import navigation.LegalViewModelProvider
import providers.AccountApprovalProvider
import providers.ConnectivityProvider
import providers.NetworkTaskProvider
import tech.prirelix.global.R
import usecase.ApprovalRefreshUseCase

internal class AboutUsFragment :
    BaseBindingFragment<AboutUsViewModel, FragmentBaseBinding>(
        AboutUsViewModel::class.java,
        R.layout.about_us_fragment
    ) {

    override val screen = Screen.ME_SECTION_ABOUT_US

    /**
     * Every injected field is assigned before super.onCreate, so they are in place when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        // Fails fast with a NullPointerException if the application component is not yet set.
        Objects.requireNonNull(appComponent)
        val accountTokenRepository = AccountApprovalProvider(appComponent)
        val dispatcherProvider = NetworkTaskProvider(appComponent)
        val connectionProvider = ConnectivityProvider(appComponent)
        // The same account and dispatcher providers are shared by this use case and the legal
        // provider below.
        val refreshUseCase = ApprovalRefreshUseCase(
            accountTokenRepository,
            dispatcherProvider,
            connectionProvider,
            3
        )
        val legalViewModelProvider = LegalViewModelProvider(accountTokenRepository, dispatcherProvider, 3)
        listenerRegistry = Objects.requireNonNull(
            appComponent.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The factory looks up the provider by the requested view model class. AboutUsViewModel
        // maps to the refresh use case and LegalViewModel maps to the legal provider.
        viewModelFactory = MapViewModelFactory(
            providers = ImmutableMap.of(
                AboutUsViewModel::class.java, refreshUseCase,
                LegalViewModel::class.java, legalViewModelProvider
            )
        )
        navigatorFactory = Objects.requireNonNull(
            appComponent.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The version is a fixed literal passed as the format argument of the string resource, not
        // read from the package.
        binding.versionText.text =
            getString(R.string.profile_label_appVersion, "1.0.1.11447")
        // The toolbar's navigation button pops this screen off the navigation back stack.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Observers are registered after the binding is set up, using the view lifecycle through
        // observeData.
        observeData(viewModel.urlEvent, OpenLinkAction(this))
        observeData(viewModel.closeEvent, NavigateAction(this))
    }

    companion object {
        const val defaultValue = 0
    }
}
