/*
 * A fragment that keeps a list of countries in step with its view model. It reacts both to view
 * model events and to results left under three keys in the current back stack entry's saved state.
 * onViewCreated sends each event stream to its own handler, then listens on the saved-state keys,
 * and last renders visibleResidencies. onMaxCountriesReached either puts an error into message or
 * puts the country codes to exclude into tinErrors, and CountrySearchNavigator acts on that.
 * onCreate assigns the dependencies before the base class runs.
 */
package tech.prirelix.global.feature.user.finance.tax.country

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.payment.picker.NavigationObserver as TaxResidenceObserver
import app.analytics.screen.Screen
import app.databinding2.CalraTorFragmentBinding
import app.lifecycle.MainApplication
import app.logging.Logger
import app.payment.picker.NavigationObserver
import app.calrator.CountryUpdateHandler
import app.calrator.CountrySearchNavigator
import app.calrator.CountrySelectedHandler
import app.calrator.ErrorToastHandler
import app.calrator.OtherCountriesNavigator
import app.calrator.PoliticallyExposedNavigator
import app.calrator.TaxCountryListRenderer
import app.calrator.TaxItemsHandler
import app.calrator.TaxItemsRefreshHandler
import app.calrator.CalraTorCountryViewModel
import app.ui.base.BaseOnboardingFragment
import app.ui.base.CallbackObserver
import java.util.Objects
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class CalraTorCountryFragment : BaseOnboardingFragment<CalraTorCountryViewModel, CalraTorFragmentBinding>(
    CalraTorCountryViewModel::class.java, R.layout.onb_tax_country_fragment
) {

    override val screen: Screen = Screen.TAX_RESIDENCY_SCREEN
    override fun getTitleRes(): Int = R.string.onboarding_toolbar_otherCountries

    /** The screen's view model, for the handlers that act on it. */
    fun viewModelOf(): CalraTorCountryViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.viewModel = viewModel
        contentBinding.lifecycleOwner = viewLifecycleOwner

        // tinErrors carries lists of country codes, such as the exclusion list built in
        // onMaxCountriesReached, into CountrySearchNavigator.
        observeData(viewModel.tinErrors, CountrySearchNavigator(this))
        observeData(viewModel.countryEvent, CountrySelectedHandler(this))

        observeData(
            viewModel.selectedCountryEvent,
            OtherCountriesNavigator(this)
        )

        // Anything put into message reaches ErrorToastHandler, including the limit error from
        // onMaxCountriesReached.
        observeData(viewModel.message, ErrorToastHandler(this))
        observeData(viewModel.continueEvent, PoliticallyExposedNavigator(this))

        // Results handed back through the saved state of the current back stack entry
        val countryUpdateHandler = CountryUpdateHandler(this)
        // With no current entry there is no saved state to read, so this case is logged. The two
        // later lookups skip the same case silently through safe calls.
        val pickedCountryHandle =
            NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
        if (pickedCountryHandle != null) {
            val pickedCountry = pickedCountryHandle.getLiveData<Any>("KEY_RESULT")
            // Removing the observers already bound to this view lifecycle keeps one result from
            // being handled twice if this setup runs again for the same view.
            pickedCountry.removeObservers(viewLifecycleOwner)
            pickedCountry.observe(
                viewLifecycleOwner,
                CallbackObserver(pickedCountryHandle, countryUpdateHandler, 1)
            )
        } else {
            Logger.error("failed to observe picked country, currentBackStackEntry is null")
        }

        val taxItemsHandler = TaxItemsHandler(this)
        val renbeTor = NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("COUNTRY_TIN")
        renbeTor?.removeObservers(viewLifecycleOwner)
        // TaxResidenceObserver below is an import alias of this same NavigationObserver class, so
        // both keys are watched the same way, each with its own handler.
        renbeTor?.observe(viewLifecycleOwner, NavigationObserver(this, taxItemsHandler, 1))

        val taxItemsRefreshHandler = TaxItemsRefreshHandler(this)
        val taxResidence = NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("TAX_RESIDENCE")
        taxResidence?.removeObservers(viewLifecycleOwner)
        taxResidence?.observe(
            viewLifecycleOwner,
            TaxResidenceObserver(this, taxItemsRefreshHandler, 1)
        )

        // The rendered list is the same visibleResidencies value that onMaxCountriesReached counts
        // and reads codes from.
        observeData(viewModel.visibleResidencies, TaxCountryListRenderer(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's DI component and fills the base fragment's dependencies
        val coreComponent = MainApplication.coreComponent()
        val component = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // requireNonNull throws at once with this message if the component returns null.
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // super.onCreate runs only after the three dependency fields are assigned.
        super.onCreate(savedInstanceState)
    }

    /**
     * Only a list of exactly 10 shows the error; any other size goes on to build the exclusion
     * list. Both visibleResidencies and countryLiveData must hold values, or the !! calls throw a
     * NullPointerException. The value assignments use LiveData.setValue, which must run on the
     * main thread.
     */
    val onMaxCountriesReached: () -> Unit = {
        with(viewModel) {
            if (visibleResidencies.value!!.size == 10) {
                message.value = viewModel.getStringRes(R.string.onboarding_error_residenciesCountriesSize)
            } else {
                // Residence codes are collected and the current country's code is added last. For
                // example, residences A and B with current country C give [A, B, C].
                val excluded = visibleResidencies.value!!.map { it.residence.code }
                    .plus(countryLiveData.value!!.code)
                tinErrors.value = excluded
            }
        }
    }
}
