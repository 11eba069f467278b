/*
 * Shows a scrolling information screen about the social security number, with DriverBase as its
 * view model type and no view model bound to the layout. onCreate fills in the tracker and
 * factories from the application component before the base onCreate. onViewCreated hooks up the
 * toolbar's navigation button and makes the app bar respond when scrollView scrolls.
 */
package tech.prirelix.global.feature.user.finance.tax.us.ssn.info

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.databinding2.ScrollToolbarBinding
import app.lifecycle.MainApplication
import app.location.inject.DriverBase
import app.ui.base.BaseBindingFragment
import app.ui.listeners2.ActionClickListener
import app.view.util.attachScrollChangeListener
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class UsSocialSecurityNumberInfoFragment :
    BaseBindingFragment<DriverBase, ScrollToolbarBinding>(
        DriverBase::class.java,
        R.layout.onb_tax_us_ssn_info_dialog,
    ) {

    override val screen: Screen = Screen.US_SSN_INFO_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component
        with(ViewModelComponentFactory.create(component, component, null)) {
            this@UsSocialSecurityNumberInfoFragment.eventTracker = this.component.getEventTracker()
            viewModelFactory = this.createComponentRegistry()
            navigatorFactory = this.component.createActiveState()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, so binding observation ends with the view rather than with
        // the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener(
            ActionClickListener(this, 11),
        )
        binding.appBar.attachScrollChangeListener(binding.scrollView)
    }
}
