/*
 * Sets up the pay-by-phone payment screen. onCreate pulls the tracker, view model factory, UI
 * handler and screen handler from a newly built component before the base class runs, and
 * onViewCreated binds the layout to the view model. Toolbar navigation clicks go to a listener
 * holding this fragment, while menu item clicks go to the fragment itself, which must therefore
 * act as a menu item click listener through its base class. The view model's error, success and
 * cancel events each have their own observer.
 */
package tech.prirelix.global.feature.payment.contacts.quavivia

import android.os.Bundle
import android.view.View
import bz.CancelObserver
import bz.ErrorObserver
import bz.QuaviViaViewModel
import bz.SuccessObserver
import cy.NavigationClickListener
import cz.QuaviViaBinding
import j40.AppDependencies
import java.util.Objects
import sq.AnalyticsPage
import t30.AppContainer
import tech.prirelix.global.R
import xx.ComponentFactory
import z30.TopUpBaseFragment

class QuaviViaFragment :
    TopUpBaseFragment<QuaviViaViewModel, QuaviViaBinding>(
        QuaviViaViewModel::class.java,
        R.layout.payment_pay_by_phone_fragment
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = AppContainer.dependencies()
        val component = ComponentFactory.create(dependencies, AppDependencies::class.java, dependencies, null)
        tracker = Objects.requireNonNull(
            component.dependencies.tracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        uiHandler = Objects.requireNonNull(
            component.dependencies.uiHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenHandler = Objects.requireNonNull(
            component.dependencies.screenHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable and asserted with !!, so it must already have been set by the base
        // class's onViewCreated, called just above.
        binding!!.run {
            vm = this@QuaviViaFragment.vm
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(NavigationClickListener(this@QuaviViaFragment))
            toolbar.setOnMenuItemClickListener(this@QuaviViaFragment)
        }
        observe(vm.error, ErrorObserver(this))
        observe(vm.success, SuccessObserver(this))
        observe(vm.cancel, CancelObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val analyticsPage: AnalyticsPage = AnalyticsPage.PAYMENT_PAY_BY_PHONE
}
