/*
 * Nationality and residence screen: after the usual injection it binds a FormBaseBinding to
 * CountryViewModel, wires click listeners on the form fields, and routes four view-model streams
 * to action objects. A country picked on another screen comes back as a "KEY_RESULT" value in the
 * current back-stack entry's saved state and is passed on to OnCountrySelectedAction.
 */
package tech.prirelix.global.auth.registration.residence

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseOnboardingFragment
import app.ui.base.CallbackObserver
import app.ui.listeners.FragmentClickListener
import app.binding3.FormBaseBinding
import di.DaggerAuthComponent
import injection.CoreComponentHolder
import java.util.Objects
import listeners.NameClickListener
import app.logging.Logger
import app.camera.photo.TaggedClickListener
import registration.residence.ui.CountryViewModel
import registration.residence.ui.NavigateToAddResidenceAction
import registration.residence.ui.NavigateToEmailAction
import registration.residence.ui.OnCountrySelectedAction
import registration.residence.ui.OpenCountrySearchAction
import registration.residence.ui.UpdateEndIconAction
import app.analytics.screen.Screen
import tech.prirelix.global.R

class ResidenceFragment : BaseOnboardingFragment<CountryViewModel, FormBaseBinding>(
    CountryViewModel::class.java, R.layout.auth_residence_fragment
) {

    override val screen = Screen.AUTH_RESIDENCE

    override fun getTitleRes() = R.string.auth_label_nationalityAndResidency

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the base class creates the view model
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerAuthComponent(coreComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.coreComponent.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.coreComponent.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout to the view lifecycle, so LiveData bindings stop when the view is
        // destroyed even if the fragment instance lives on.
        binding3.lifecycleOwner = viewLifecycleOwner
        binding3.viewModel = viewModel

        binding3.nameEditText.setOnClickListener(NameClickListener(this, 4))

        binding3.cityEditText.setOnClickListener(FragmentClickListener(this, 2))
        binding3.phoneEditText.setOnClickListener(
            io.intercom.android.sdk.homescreen.a_2(this, 1)
        )

        binding3.addressEditText.setOnClickListener(TaggedClickListener(this, 7))
        // Each of the four streams gets its own action object, each built on this fragment.
        with(viewModel) {
            observeData(navigateNextEvent, NavigateToEmailAction(this@ResidenceFragment))
            observeData(unsupportedCountryEvent, 
                NavigateToAddResidenceAction(
                    this@ResidenceFragment
                )
            )
            observeData(showErrorEvent, OpenCountrySearchAction(this@ResidenceFragment))
            observeData(isLoading, UpdateEndIconAction(this@ResidenceFragment))
        }
        // Created once per view, and this single instance is passed to the saved-state observer
        // below.
        val onCountrySelected = OnCountrySelectedAction(this)
        // The picked country is handed back through the saved state of the current entry
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.let { savedStateHandle ->
                val data = savedStateHandle.getLiveData<Any?>("KEY_RESULT")
                // Clears any observer already attached for this view lifecycle, so at most one
                // stays registered once the new one is added.
                data.removeObservers(viewLifecycleOwner)
                // This runs only when a back-stack entry and its saved state handle exist. The let
                // block's value is never null, so the trailing elvis logs its warning only when
                // one of them is null, and in that case the picked country is never received.
                data.observe(
                    viewLifecycleOwner,
                    CallbackObserver(savedStateHandle, onCountrySelected, 1)
                )
            }
            ?: Logger.w("failed to observe picked country, currentBackStackEntry is null")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
