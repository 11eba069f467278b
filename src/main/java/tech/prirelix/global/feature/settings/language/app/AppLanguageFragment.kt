/*
 * App language screen. onCreate fills the dependency fields from a SettingsComponent after the
 * base onCreate has run. onViewCreated binds AppLanguageViewModel to the layout and hands its two
 * streams to handler objects that hold this fragment.
 */
package tech.prirelix.global.feature.settings.language.app

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import applanguage.AppLanguageViewModel
import applanguage.LanguageListUpdater
import applanguage.RecreateActivityLambda
import app.ui.base.BaseBindingFragment
import java.util.Objects
import settings.SettingsComponent
import app.databinding3.SettingsAppLanguageFragmentBinding
import tech.prirelix.global.R

class AppLanguageFragment : BaseBindingFragment<AppLanguageViewModel, SettingsAppLanguageFragmentBinding>(AppLanguageViewModel::class.java, R.layout.settings_app_language_fragment) {
    override val screen: Screen get() = Screen.ME_SECTION_SETTINGS_APP_LANGUAGE_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(SettingsComponent(MainApplication.component())) {
            listenerRegistry = Objects.requireNonNull(component.provideClock(), "Cannot return null from a non-@Nullable component method")
            viewModelFactory = viewModelFactory()
            // These fields are set only after the base onCreate returns; this class first reads
            // viewModel in onViewCreated, which runs later.
            navigatorFactory = Objects.requireNonNull(component.detailsState, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@AppLanguageFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // Values from languageChanged go to RecreateActivityLambda and values from languages go to
        // LanguageListUpdater. Both handlers are built with this fragment, so they act on this
        // instance.
        observeData(viewModel.languageChanged, RecreateActivityLambda(this))
        observeData(viewModel.languages, LanguageListUpdater(this))
    }
}
