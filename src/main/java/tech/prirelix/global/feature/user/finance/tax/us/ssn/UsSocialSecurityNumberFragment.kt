/*
 * Hosts the US social security number entry screen, backed by UsSocialSecurityNumberViewModel.
 * onCreate fills in the tracker and factories from the application component before the base
 * onCreate. onViewCreated binds the view model and starts a UI coroutine on the current binding.
 * It also underlines the country text and sends the view model's person-info and residency events
 * to their navigation handlers.
 */
package tech.prirelix.global.feature.user.finance.tax.us.ssn

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.Screen
import app.camera.photo.ActionClickListener
import app.databinding2.CountrySsnBinding
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import ssn.ui.InitUiCoroutine
import ssn.ui.NavigateToPersonSsnInfo
import ssn.ui.NavigateToCalraTor
import ssn.ui.UsSocialSecurityNumberViewModel
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class UsSocialSecurityNumberFragment :
    BaseBindingFragment<UsSocialSecurityNumberViewModel, CountrySsnBinding>(
        UsSocialSecurityNumberViewModel::class.java,
        R.layout.onb_tax_us_ssn_fragment,
) {

    override val screen: Screen = Screen.US_SSN_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        val state = MainApplication.component
        with(ViewModelComponentFactory.create(state, state, null)) {
            this@UsSocialSecurityNumberFragment.eventTracker = this.component.getEventTracker()
            viewModelFactory = this.createComponentRegistry()
            navigatorFactory = this.component.createActiveState()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener(
            ActionClickListener(this, 20),
        )

        // The coroutine works on the binding of this view, not on a later one
        val ssnBinding = binding
        // launchWhenStarted suspends the block whenever the fragment's lifecycle drops below
        // STARTED and resumes it once started again; the scope belongs to the fragment, not to its
        // view.
        lifecycleScope.launchWhenStarted {
            ssn.ui.InitUiCoroutine(ssnBinding)(this)
        }

        with(binding.countryText) {
            // OR-ing the flag adds underlining while keeping every paint flag already set on the
            // text.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        observeData(viewModel.personInfoEvent, NavigateToPersonSsnInfo(this))
        observeData(viewModel.residencyEvent, NavigateToCalraTor(this))
    }
}
