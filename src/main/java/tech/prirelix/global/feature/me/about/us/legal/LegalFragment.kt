/*
 * Builds the legal screen's dependencies by hand from the application component and hands
 * navigation results to LegalNavigator. onCreate wires the same pieces as the about-us screen.
 * These are a refresh use case and a LegalViewModelProvider over shared approval and network task
 * providers, in a factory keyed by view model class. It also sets the listener registry and
 * navigator factory. All of this happens before super.onCreate. onViewCreated binds the view model
 * to the layout, makes the toolbar pop the back stack, and observes the view model's result.
 */
package tech.prirelix.global.feature.me.about.us.legal

import app.aboutus.AboutUsViewModel
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.common.collect.ImmutableMap
import binding2.SettingsContentBaseBinding
import factory.MapViewModelFactory
import java.util.Objects
import legal.LegalNavigator
import legal.LegalViewModel
import navigation.LegalViewModelProvider
import providers.AccountApprovalProvider
import providers.ConnectivityProvider
import providers.NetworkTaskProvider
import tech.prirelix.global.R
import usecase.ApprovalRefreshUseCase

internal class LegalFragment : BaseBindingFragment<LegalViewModel, SettingsContentBaseBinding>(
    LegalViewModel::class.java,
    R.layout.about_us_legal_fragment
) {

    override val screen = Screen.ME_SECTION_ABOUT_US

    /**
     * Dependencies must be assigned before super.onCreate, which runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val accountTokenRepository = AccountApprovalProvider(appComponent)
        val dispatcherProvider = NetworkTaskProvider(appComponent)
        val connectionProvider = ConnectivityProvider(appComponent)
        val refreshUseCase = ApprovalRefreshUseCase(
            accountTokenRepository,
            dispatcherProvider,
            connectionProvider,
            3
        )
        // This provider is keyed to LegalViewModel in the factory below, the type this fragment's
        // base class is built with.
        val legalViewModelProvider = LegalViewModelProvider(accountTokenRepository, dispatcherProvider, 3)
        listenerRegistry = Objects.requireNonNull(
            appComponent.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Both entries are registered, so the factory can build either view model class.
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
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Every value posted to result goes to LegalNavigator along with this fragment.
        observeData(viewModel.result, LegalNavigator(this))
    }

    companion object {
        const val defaultValue = 0
    }
}
