/*
 * Shows the list of beneficiary countries. onCreate builds the bank-transfer injection component
 * and fills the screen tracker, view model factory and error handler before the base class runs.
 * onViewCreated binds the view model and wires the toolbar, app bar and recycler view. It then
 * observes the view model's countries and current query, and a "RESULT_COUNTRY" saved-state
 * result.
 */
package tech.prirelix.global.feature.bankTransfer.country

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import countryadapter.PayBeneficiaryCountryAdapter
import countrylist.CountriesObserver
import countrylist.CountryListObserver
import countrylist.CountryResultHandler
import priteto.CountrySelectedCallback
import countrylist.PayBeneficiaryCountryViewModel
import app.binding6.BaseListBinding
import injection.CoreComponentHolder
import java.util.Objects
import app.ui.listeners2.ActionClickListener
import injection.DaggerBankTransferComponent
import app.fragment.observeSavedStateResult
import tech.prirelix.global.R
import app.view.util.attachElevationOnScroll

class PayPriteToFragment : BaseBindingFragment<PayBeneficiaryCountryViewModel, BaseListBinding>(PayBeneficiaryCountryViewModel::class.java, R.layout.payment_pay_beneficiary_country_fragment) {

    /**
     * Assigned in onCreate, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PayBeneficiaryCountryAdapter

    override val screen: Screen = Screen.PAYMENT_PAY_BENEFICIARY_COUNTRY

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerBankTransferComponent(coreComponent, null)
        val tracker = component.coreComponent.screenTracker()
        // Throws NullPointerException with this message if the component hands back null, so
        // onCreate stops before the base class runs.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        screenTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.coreComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        adapter = PayBeneficiaryCountryAdapter()
        // Injection comes first so screenTracker, viewModelFactory and errorHandler are already
        // assigned when the base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.setViewModel(viewModel)
        // With the view's lifecycle owner, LiveData used in binding expressions updates only while
        // the view exists.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 4))
        binding.appBar.attachElevationOnScroll(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        // The listener is set here on the adapter created in onCreate, so each recreated view gets
        // a fresh callback bound to this fragment.
        adapter.listener = CountrySelectedCallback(this)
        observeData(viewModel.countries, CountriesObserver(this))
        observeData(viewModel.currentQuery, CountryListObserver(this))
        // The key must match the one the producing screen writes into this entry's saved state, or
        // the handler never fires.
        observeSavedStateResult("RESULT_COUNTRY", CountryResultHandler(this))
    }
}
