/*
 * Shows a searchable country picker. onCreate first sets the base fragment's event tracker,
 * view-model factory and navigator factory from the application component. It then seeds the view
 * model from the fragment arguments. When the view is created it binds the view model, attaches a
 * lazily built adapter, maps filtered countries into list items, and routes selection results and
 * permission-denied events to observers. The binding is also kept in binding1 so onStop can hide
 * the keyboard from the search input.
 */
package tech.prirelix.global.feature.country.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.map
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import binding.ViewBindingBase
import cashback.model.SelectedCountryCode
import com.google.common.collect.ImmutableMap
import country.search.CountryAdapter
import country.search.CountryListObserver
import country.search.CountryResultObserver
import country.search.CountrySelectionViewModel
import country.search.PermissionDialogObserver
import app.observers.ClickDispatcher
import extensions.hideKeyboard
import factory.MapViewModelFactory
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import app.lifecycle.MainApplication
import mapper.CountryItemMapper
import app.ui.observers.ScreenObserver
import app.location.permission.LocationPermissionDialog
import app.beneficiary2.ServiceProviderFactory
import unnamed.CountryLocationModule
import unnamed.CountryRepositoryModule
import unnamed.CountrySourceModule
import java.util.Objects
import tech.prirelix.global.R

class CountrySelectionFragment : BaseBindingFragment<CountrySelectionViewModel, ViewBindingBase>(CountrySelectionViewModel::class.java, R.layout.country_search_selection_fragment) {

    override val screen: Screen get() {
        return Screen.COUNTRY_PICKER_SCREEN
    }

    var binding1: ViewBindingBase? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = MainApplication.component()
        val component = ServiceProviderFactory(
                CountryRepositoryModule(activityComponent),
                CountryLocationModule(activityComponent),
                CountrySourceModule(activityComponent),
                3)
        // These three fields are assigned before super.onCreate, because viewModel is read
        // straight after that call and must come from this factory.
        listenerRegistry = Objects.requireNonNull(activityComponent.eventTracker(),
                "Cannot return null from a non-@Nullable component method")
        // The unchecked cast widens the one-entry map, keyed by CountrySelectionViewModel's class,
        // into the generic map type that MapViewModelFactory takes, with component as that class's
        // provider.
        @Suppress("UNCHECKED_CAST")
        this.viewModelFactory = MapViewModelFactory(ImmutableMap.of(CountrySelectionViewModel::class.java, component) as Map<Class<out ViewModel>, Provider<ViewModel>>)
        this.navigatorFactory = Objects.requireNonNull(activityComponent.navigator(),
                "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was started without a bundle. A missing array
        // gives null here, and that null becomes an empty list below.
        val excludedCountries = requireArguments().getStringArray("disallowedCountries")
        // getBoolean returns false when the key is absent, so a missing flag counts as not
        // granted.
        val locationFromGps = requireArguments().getBoolean("KEY_LOCATION_FROM_GPS")
        // The cast throws if the parcelable is missing or is not a SelectedCountryCode, so callers
        // must always pass one.
        val preSelectedCountry = requireArguments().getParcelable<Parcelable>("KEY_PRESELECTED_COUNTRY") as SelectedCountryCode
        // An argument array ["A", "B"] becomes listOf("A", "B"); no array gives an empty list.
        viewModel.excludedCodes.setValue(excludedCountries?.toList() ?: listOf())
        viewModel.permissionGranted.setValue(locationFromGps)
        viewModel.permissionState.setValue(preSelectedCountry)
    }

    /**
     * The dialog is built only on first access of sectionLazy. When permission is granted it asks
     * the view model to fetch the location, passing false.
     */
    val sectionLazy = lazy {
        LocationPermissionDialog().apply {
            onPermissionGranted = {
                viewModel.fetchLocation(false)
            }
        }
    }

    /**
     * The lazy field lives as long as the fragment instance, so one adapter is reused if the view
     * is destroyed and recreated.
     */
    val adapterLazy = lazy {
        CountryAdapter(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            this.viewModel = this@CountrySelectionFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            binding1 = this
            recyclerView.adapter = adapterLazy.value
            // The height comes from the system Resources display metrics, so it is the full
            // display height in pixels, not the fragment's own configuration.
            recyclerView.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        // The mapped LiveData converts each emission with CountryItemMapper. It is observed with
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        val filteredCountries = viewModel.filteredCountries.map(CountryItemMapper())
        filteredCountries.observe(viewLifecycleOwner, ScreenObserver(CountryListObserver(this), 13))

        observeData(viewModel.selectionResult, CountryResultObserver(this))
        observeData(viewModel.permissionDeniedEvent, PermissionDialogObserver(this))


        binding.toolbar.setNavigationOnClickListener(ClickDispatcher( this, 6))
    }

    /** Called once the list has been committed; starts an enter transition that waits for the rows. */
    fun enableRecyclerPostponedIfNeeded() {
        startPostponedEnterTransition()
    }

    override fun onStop() {
        // binding1 stays null until onViewCreated runs, so keyboard hiding is skipped if no view
        // was ever created.
        binding1?.run {
            searchInput?.hideKeyboard()
        }
        super.onStop()
    }
}
