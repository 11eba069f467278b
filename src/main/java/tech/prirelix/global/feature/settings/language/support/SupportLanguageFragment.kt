/*
 * Support language screen. onCreate fills the base fragment's listenerRegistry, viewModelFactory
 * and navigatorFactory from a SettingsComponent before calling the base onCreate. onViewCreated
 * binds SupportLanguageViewModel to its layout; no observers are registered here.
 */
package tech.prirelix.global.feature.settings.language.support

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import java.util.Objects
import settings.SettingsComponent
import app.databinding3.SettingsSupportLanguageFragmentBinding
import supportlanguage.SupportLanguageViewModel
import tech.prirelix.global.R

class SupportLanguageFragment : BaseBindingFragment<SupportLanguageViewModel, SettingsSupportLanguageFragmentBinding>(SupportLanguageViewModel::class.java, R.layout.settings_support_language_fragment) {
    override val screen: Screen get() = Screen.ME_SECTION_SETTINGS_SUPPORT_LANGUAGE_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        val settingsComponent = SettingsComponent(MainApplication.component())
        listenerRegistry = Objects.requireNonNull(settingsComponent.component.provideClock(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = settingsComponent.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(settingsComponent.component.detailsState, "Cannot return null from a non-@Nullable component method")
        // The three fields are set first so they already hold values while the base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@SupportLanguageFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            // The toolbar's navigation button goes through the activity's back handling, the same
            // path the system back key takes.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }
}
