/*
 * Color mode settings screen. onCreate fills the base class's dependency fields from a
 * SettingsComponent, then onViewCreated attaches ColorModeViewModel to the data-binding layout and
 * sends toolbar navigation clicks to the activity's back handling.
 */
package tech.prirelix.global.feature.settings.colorMode

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import settings.colorMode.ColorModeViewModel
import java.util.Objects
import settings.SettingsComponent
import app.databinding3.CheckBoxItemBinding
import tech.prirelix.global.R

class ColorModeFragment : BaseBindingFragment<ColorModeViewModel, CheckBoxItemBinding>(ColorModeViewModel::class.java, R.layout.settings_color_mode_fragment) {
    override val screen: Screen get() = Screen.ME_SECTION_SETTINGS_COLOR_MODE

    override fun onCreate(savedInstanceState: Bundle?) {
        val settingsComponent = SettingsComponent(MainApplication.component())
        listenerRegistry = Objects.requireNonNull(settingsComponent.component.provideClock(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = settingsComponent.viewModelFactory()
        // Objects.requireNonNull turns a null from the component into a NullPointerException with
        // the given message, at creation time.
        navigatorFactory = Objects.requireNonNull(settingsComponent.component.detailsState, "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@ColorModeFragment.viewModel)
            // With viewLifecycleOwner, the binding stops observing when the view is destroyed,
            // even though the fragment itself may live on.
            setLifecycleOwner(viewLifecycleOwner)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }
}
