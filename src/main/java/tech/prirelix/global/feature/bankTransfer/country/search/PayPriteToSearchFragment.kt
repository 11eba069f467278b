/*
 * Shows the searchable variant of the beneficiary country list, reporting the same screen value as
 * PayPriteToFragment. Injection in onCreate fills the tracker, factory and error handler before
 * super.onCreate. onViewCreated binds the view model, wires the toolbar and recycler view, and
 * starts a coroutine that focuses the search field. It then feeds the view model's countries to
 * the adapter and reacts to countriesLoaded with a scroll-to-top handler.
 */
package tech.prirelix.global.feature.bankTransfer.country.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import priteto.FocusSearchCoroutine
import priteto.PayPriteToSearchViewModel
import priteto.ScrollToTopHandler
import priteto.CountrySelectedCallback
import kotlinx.coroutines.launch
import priteto.SubmitListHandler
import app.ui.listeners.PreviewClickListener
import countryadapter.PayBeneficiaryCountryAdapter
import app.binding6.ListSearchBinding
import injection.CoreComponentHolder
import java.util.Objects
import injection.DaggerBankTransferComponent
import tech.prirelix.global.R
import app.view.util.attachElevationOnScroll

class PayPriteToSearchFragment : BaseBindingFragment<PayPriteToSearchViewModel, ListSearchBinding>(PayPriteToSearchViewModel::class.java, R.layout.payment_pay_beneficiary_country_search_fragment) {

    /**
     * Created in onCreate, before any view exists, and reused by every view created afterward.
     */
    lateinit var adapter: PayBeneficiaryCountryAdapter

    override val screen: Screen = Screen.PAYMENT_PAY_BENEFICIARY_COUNTRY

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerBankTransferComponent(coreComponent, null)
        val tracker = component.coreComponent.screenTracker()
        // requireNonNull throws NullPointerException with this message when the component returns
        // null.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        screenTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.coreComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        adapter = PayBeneficiaryCountryAdapter()
        // Called after injection so the fields set above are already in place when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.setViewModel(viewModel)
        // LiveData in binding expressions updates only while the view lifecycle owner is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.toolbar.setNavigationOnClickListener(PreviewClickListener(this, 3))
        binding.appBar.attachElevationOnScroll(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        adapter.listener = CountrySelectedCallback(this)
        // The coroutine runs in the fragment's lifecycleScope rather than the view's, so it is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch { FocusSearchCoroutine(binding).invoke(this) }
        // countries drives the list contents, while countriesLoaded separately triggers the scroll
        // to the top.
        observeData(viewModel.countries, SubmitListHandler(this))
        observeData(viewModel.countriesLoaded, ScrollToTopHandler(this))
    }
}
