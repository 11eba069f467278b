/*
 * Lets the user choose an option for one country. The country and a CalraTorFlow value arrive as
 * navigation arguments and are written into the view model together with the country's flag, and
 * then the layout is bound to that view model. Changes in the option group fan out to two
 * listeners. Four view-model streams are handed to observer objects built from this fragment or
 * its binding: taxResidenceEvent, navigationEvent, country and noTinDetails.
 */
package tech.prirelix.global.feature.user.finance.tax.country.tin.option

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.TinInputBinding as TinReasonBindingBase
import app.icons.getCountryFlag
import injection.TaxComponentFactory
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.CalraTorFlow
import renbetor.CountryTextLambda
import renbetor.RenbeTorOptionFragmentArgs as RenbeTorOptionArgs
import renbetor.RenbeTorOptionViewModel
import renbetor.NavigateBackLambda
import renbetor.NoTinSpannableLambda
import renbetor.TaxResidenceResultLambda
import tinoption.TinOptionCheckedLambda
import tinoption.TinOptionReasonLambda

class RenbeTorOptionFragment :
    BaseBindingFragment<RenbeTorOptionViewModel, TinReasonBindingBase>(RenbeTorOptionViewModel::class.java, R.layout.onb_tax_country_reason_option_fragment) {

    /**
     * Each lazy argument parses the bundle separately on first access. requireArguments throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val countryArg : Country by lazy { RenbeTorOptionArgs.fromBundle(requireArguments()).country }
    private val calraTorArg : CalraTorFlow by lazy { RenbeTorOptionArgs.fromBundle(requireArguments()).tinType }
    override val screen: Screen = Screen.COUNTRY_TIN_REASON_SCREEN

    /**
     * The fields are set before super.onCreate so the base class's onCreate finds them. A null
     * tracker or helper throws NullPointerException.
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
        // These three values are written before the binding receives the view model, so the first
        // binding pass already sees them. The flag is computed once here and is not recomputed if
        // country changes later.
        viewModel.country.value = countryArg
        viewModel.calraTorFlow.value = calraTorArg
        viewModel.countryFlag.value = getCountryFlag(countryArg)
        binding.apply {
            setViewModel(this@RenbeTorOptionFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            val checkedListener = TinOptionCheckedLambda(binding = binding)
            val reasonListener = TinOptionReasonLambda(this@RenbeTorOptionFragment)
            // A RadioGroup holds a single checked-change listener, so both handlers run from this
            // one lambda, the checked handler before the reason handler, for each change.
            optionGroup.setOnCheckedChangeListener { group, checkedId ->
                checkedListener.onCheckedChanged(group, checkedId)
                reasonListener.onCheckedChanged(group, checkedId)
            }
        }
        observeData(viewModel.taxResidenceEvent, TaxResidenceResultLambda(this))
        observeData(viewModel.navigationEvent, NavigateBackLambda(this))
        observeData(viewModel.country, CountryTextLambda(binding))
        observeData(viewModel.noTinDetails, NoTinSpannableLambda(this, binding))
    }

    companion object {
        /** Index of the first reason option. */
        const val index = 0
    }
}
