/*
 * Shows a searchable country list for the payment beneficiary flow and passes the user's pick to
 * the view model. onCreate takes config, the view model factory and trackers from a newly built
 * payment component before handing over to the base class. onViewCreated then wires the binding,
 * toolbar and list. Country clicks go to the view model, and the fragment reacts to only two view
 * model outputs: countries go into the adapter and navigateTo goes into the NavController.
 */
package tech.prirelix.global.feature.payment.bank.country.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import core.CoreComponent
import countrylist.CountrySearchAdapter
import countrysearch.PayBeneficiaryCountrySearchViewModel
import databinding.PaymentPayPriteToSearchFragmentBinding
import injection.ComponentHolder
import paymentinjection.PaymentComponentBuilder
import app.analytics.screen.Screen
import tech.prirelix.global.R
import viewutils.AppBarUtils
import java.util.Objects

class PayPriteToSearchFragment :
    BaseFragment<PayBeneficiaryCountrySearchViewModel, PaymentPayPriteToSearchFragmentBinding>(
        PayBeneficiaryCountrySearchViewModel::class.java, R.layout.payment_pay_beneficiary_country_search_fragment
    ) {

    /**
     * Created in onCreate rather than once per view, so one adapter instance outlives view
     * recreation and is reattached to each new RecyclerView.
     */
    lateinit var adapter: CountrySearchAdapter

    override val screen = Screen.PAYMENT_PAY_BENEFICIARY_COUNTRY

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = ComponentHolder.coreComponent()
        val component = PaymentComponentBuilder.build(coreComponent, CoreComponent::class.java, coreComponent, null)
        appConfig = Objects.requireNonNull(
            component.coreComponent.appConfig(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        eventTracker = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenTracker = Objects.requireNonNull(
            component.coreComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        adapter = CountrySearchAdapter()
        // The dependencies are assigned before super.onCreate so they are already in place when
        // the base class runs its own onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        AppBarUtils.liftOnScroll(binding.appBar, binding.countriesRv)
        binding.countriesRv.adapter = adapter
        adapter.onItemClick = { country -> viewModel.onCountryClick(country) }
        // The block waits until the fragment's lifecycle reaches STARTED, then shows the list from
        // its first row.
        lifecycleScope.launchWhenStarted { binding.countriesRv.scrollToPosition(0) }
        observe(viewModel.countries) { adapter.submitList(it) }
        observe(viewModel.navigateTo) { findNavController().navigate(it) }
    }
}
