/*
 * Shows the tax-number screen for one country. It injects its dependencies, writes the country
 * from the navigation arguments into the view model, and binds the layout to that view model. It
 * then hands four view-model streams to handler objects built from this fragment: selectedCountry
 * goes to TinTextUpdater, which also gets the binding, and explanationEvent, backEvent and
 * resultEvent each go to their own action object.
 */
package tech.prirelix.global.feature.user.finance.tax.country.tin

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import renbeTor.RenbeTorFragmentArgs
import renbeTor.RenbeTorViewModel
import renbeTor.InitUiCoroutine
import renbeTor.OpenTinExplanationAction
import renbeTor.ReturnRenbeTorResultAction
import renbeTor.ReturnToPreviousAction
import renbeTor.TinTextUpdater
import app.databinding2.TinReasonBaseBinding
import injection.TaxComponentFactory
import java.util.Objects
import tech.prirelix.global.R

class RenbeTorFragment :
    BaseBindingFragment<RenbeTorViewModel, TinReasonBaseBinding>(RenbeTorViewModel::class.java, R.layout.onb_tax_country_tin_fragment) {

    override val screen: Screen = Screen.COUNTRY_TIN_SCREEN

    /**
     * The three injected fields are assigned before super.onCreate, so they are already set when
     * the base class's onCreate runs. A null tracker or helper makes requireNonNull throw
     * NullPointerException with the given message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the tax component and inject the fragment's dependencies
        val appComponent = MainApplication.appComponent()
        val component = TaxComponentFactory.create(appComponent, appComponent, null)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val helper = component.appComponent.screenHelper()
        Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method")
        screenHelper = helper
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The navArgs delegate reads the argument bundle only when args is first used on the next
        // line, so a fragment opened without arguments fails there.
        val args: RenbeTorFragmentArgs by navArgs()
        viewModel.selectedCountry.value = args.country
        binding.apply {
            viewModel = this@RenbeTorFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // InitUiCoroutine starts only once the lifecycle reaches STARTED, by which point the
        // binding already has its view model and lifecycle owner.
        lifecycleScope.launchWhenStarted(InitUiCoroutine(binding))
        binding.hintTv.paint?.isUnderlineText = true
        observeData(viewModel.selectedCountry, TinTextUpdater(binding, this))
        observeData(viewModel.explanationEvent, OpenTinExplanationAction(this))
        observeData(viewModel.backEvent, ReturnToPreviousAction(this))
        observeData(viewModel.resultEvent, ReturnRenbeTorResultAction(this))
    }
}
