/*
 * Language menu screen. onCreate fills the dependency fields, and onViewCreated wires
 * LanguageMenuViewModel to the layout and turns each value of its events stream into a
 * navigateSafely call. onResume asks the view model to load its data.
 */
package tech.prirelix.global.feature.settings.language

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import java.util.Objects
import app.settings.language.LanguageMenuViewModel
import app.fragment.navigateSafely
import settings.SettingsComponent
import app.databinding3.SettingsLanguageMenuFragmentBinding
import tech.prirelix.global.R

class LanguageMenuFragment : BaseBindingFragment<LanguageMenuViewModel, SettingsLanguageMenuFragmentBinding>(LanguageMenuViewModel::class.java, R.layout.settings_language_menu_fragment) {
    override val screen: Screen get() = Screen.ME_SECTION_SETTINGS_LANGUAGE_MENU_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike in most of the other settings fragments, the fields are filled after the base
        // onCreate returns. This class reads viewModel only in onResume and onViewCreated, which
        // run later in the lifecycle.
        super.onCreate(savedInstanceState)
        with(SettingsComponent(MainApplication.component())) {
            listenerRegistry = Objects.requireNonNull(component.provideClock(), "Cannot return null from a non-@Nullable component method")
            viewModelFactory = viewModelFactory()
            navigatorFactory = Objects.requireNonNull(component.detailsState, "Cannot return null from a non-@Nullable component method")
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so coming back to this screen calls loadData again. The work
            // is launched through jobs under the key "getData", with viewModelScope passed in.
            jobs.launch("getData", viewModelScope) {
                loadData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed before the binding is set up; each value is passed unchanged to
        // navigateSafely.
        observeData(viewModel.events) { navigateSafely(it) }
        with(binding) {
            setViewModel(this@LanguageMenuFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }
}
