/*
 * Secondary tax-number screen. It reuses app.taxnumber.TaxNumberFragment, parameterized with
 * TinCountryViewModel instead of the primary screen's view model, and only injects the event
 * tracker, view-model factory and screen helper.
 */
package tech.prirelix.global.feature.user.finance.tax.number.secondary

import android.os.Bundle
import app.lifecycle.MainApplication
import injection.TaxComponentFactory
import java.util.Objects
import tax.residency.flow.TinCountryViewModel

class SecondaryTaxNumberFragment : app.taxnumber.TaxNumberFragment<TinCountryViewModel>(
    TinCountryViewModel::class.java
) {

    /**
     * Injection runs before super.onCreate so the base class sees the fields already set.
     * requireNonNull throws NullPointerException on a null tracker or helper.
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
}
