/*
 * Settings screen fragment. onCreate takes its dependencies from a SettingsComponent built on the
 * application component, and onViewCreated binds SettingsViewModel to the layout. It then sends
 * each of the view model's event streams to a handler object built around this fragment. Passcode
 * results arrive another way: through a value stored under "auth_identity" in the current back
 * stack entry's saved state, which ResultObserver reads.
 */
package tech.prirelix.global.feature.settings

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.biometric2.BiometricAuthenticator
import java.util.Objects
import navresult.ResultObserver
import feature.settings.NavToChangePasscode
import feature.settings.NavToColorMode
import feature.settings.NavToEnableBiometric
import feature.settings.NavToLanguageMenu
import feature.settings.OnBiometricSwitchChanged
import feature.settings.OnPasscodeResult
import settings.SettingsComponent
import feature.settings.SettingsViewModel
import app.databinding3.SettingsFragmentBinding
import tech.prirelix.global.R
import viewext.applyStatusBarInsetMarginTop

class SettingsFragment : BaseBindingFragment<SettingsViewModel, SettingsFragmentBinding>(SettingsViewModel::class.java, R.layout.settings_fragment) {
    private val screenSection = Screen.ME_SECTION_SETTINGS_SCREEN
    override val screen: Screen get() = screenSection
    /**
     * Assigned in onCreate and read in onViewCreated; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeBinder: BiometricAuthenticator

    override fun onCreate(savedInstanceState: Bundle?) {
        val settingsComponent = SettingsComponent(MainApplication.component())
        // Objects.requireNonNull throws NullPointerException with this message if the component
        // returns null, so a missing dependency fails here at creation time.
        listenerRegistry = Objects.requireNonNull(settingsComponent.component.provideClock(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = settingsComponent.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(settingsComponent.component.detailsState, "Cannot return null from a non-@Nullable component method")
        themeBinder = Objects.requireNonNull(settingsComponent.component.paging, "Cannot return null from a non-@Nullable component method")
        // Every field above is set before this call, so they already hold values while the base
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@SettingsFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // The margin call gets the boolean from themeBinder.isAvailable for the current
            // context; requireContext throws IllegalStateException if the fragment is detached.
            switchView.applyStatusBarInsetMarginTop(themeBinder.isAvailable(requireContext()))
        }
        observeData(viewModel.passcodeRequests, NavToChangePasscode(this))
        observeData(viewModel.biometricDisableRequest, NavToEnableBiometric(this))
        observeData(viewModel.biometricStateResults, OnBiometricSwitchChanged(this))
        // One OnPasscodeResult instance serves the saved-state observer below. If
        // currentBackStackEntry is null, no observer is registered and passcode results are not
        // received.
        val onPasscodeResult = OnPasscodeResult(this)
        // Result handed back through the saved state of the current back stack entry
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Any>("auth_identity")
                .observe(viewLifecycleOwner, ResultObserver(entry, onPasscodeResult))
        }
        observeData(viewModel.toastEvents, NavToLanguageMenu(this))
        observeData(viewModel.navigationEvents, NavToColorMode(this))
    }
}
