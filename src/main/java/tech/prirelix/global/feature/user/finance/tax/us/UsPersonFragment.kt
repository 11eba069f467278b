/*
 * Onboarding screen driven by UsPersonViewModel. It injects its dependencies, binds the content
 * layout to the view model, and routes four view-model events to four handler objects that each
 * receive this fragment. skipEvent and noClickedEvent go to separate handlers,
 * NavigateToCalraTorCountry and its Alt variant, so those two paths can be changed independently.
 */
package tech.prirelix.global.feature.user.finance.tax.us

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding2.ScrollTextBinding
import injection.TaxComponentFactory
import java.util.Objects
import tech.prirelix.global.R
import cydatia.NavigateToCalraTorCountry
import cydatia.NavigateToCalraTorCountryAlt
import cydatia.NavigateToUsPersonInfo
import cydatia.NavigateToUsPersonSsn
import cydatia.UsPersonViewModel

class UsPersonFragment : BaseOnboardingFragment<UsPersonViewModel, ScrollTextBinding>(
    UsPersonViewModel::class.java, R.layout.onb_tax_us_person_fragment) {

    override val screen: Screen = Screen.US_PERSON_SCREEN
    /**
     * Supplies the title string resource to BaseOnboardingFragment instead of setting it on a view
     * here.
     */
    override fun getTitleRes(): Int = R.string.onboarding_title_areYouUsPerson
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
        // The content binding, not an outer binding, receives the view model and the view
        // lifecycle owner, so its LiveData expressions stop updating once the view is destroyed.
        contentBinding.apply {
            viewModel = this@UsPersonFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        observeData(viewModel.skipEvent, NavigateToCalraTorCountry(this))
        observeData(viewModel.yesClickedEvent, NavigateToUsPersonSsn(this))
        observeData(viewModel.navigateEvent, NavigateToUsPersonInfo(this))
        observeData(viewModel.noClickedEvent, NavigateToCalraTorCountryAlt(this))
    }

}
