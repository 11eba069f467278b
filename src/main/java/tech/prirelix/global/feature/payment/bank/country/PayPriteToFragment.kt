/*
 * Runs the screen for choosing a beneficiary's country for a payment. onCreate sets the base class
 * fields from the payment component and creates the country adapter before calling super.
 * onViewCreated binds the layout, toolbar and list, then observes the country list and view model
 * events through dedicated observers. A country chosen on the picker screen arrives through the
 * back stack entry's saved state under "RESULT_COUNTRY".
 */
package tech.prirelix.global.feature.payment.bank.country

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import adapter.CountryAdapter

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseFragment

import priteto.CountriesObserver
import priteto.CountryClickListener
import priteto.CountryEventObserver
import priteto.CountryResultCallback
import priteto.PayPriteToViewModel

import core.Injector

import di.AppComponent

import java.util.Objects

import listener.FragmentClickListener

import observer.ResultObserver

import paymentbinding.PaymentPayBeneficiaryCountryFragmentBinding

import paymentdi.PaymentComponentFactory

import tech.prirelix.global.R

import views.AppBarUtils

class PayPriteToFragment() : BaseFragment<PayPriteToViewModel, PaymentPayBeneficiaryCountryFragmentBinding>(
    clazz = PayPriteToViewModel::class.java,
    layoutResId = R.layout.payment_pay_beneficiary_country_fragment
) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_PAY_BENEFICIARY_COUNTRY

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = Injector.appComponent()
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)

        diT = Objects.requireNonNull(
            component.appComponent.appDependencies(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelT = component.viewModelFactory()
        sessionManagerT = Objects.requireNonNull(
            component.appComponent.sessionManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        repositoryManagerT = Objects.requireNonNull(
            component.appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"
        )

        // The adapter is made once per fragment instance, so it outlives view recreation and keeps
        // whatever data was last given to it.
        adapter = CountryAdapter()

        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding!!.apply {
            setViewModel(this@PayPriteToFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)

            // Inside apply, this is the binding, so the fragment is named explicitly as the
            // listener owner.
            toolbarBeneficiary.setNavigationOnClickListener(FragmentClickListener(this@PayPriteToFragment))
            toolbarBeneficiary.setOnMenuItemClickListener(this@PayPriteToFragment)

            AppBarUtils.liftOnScroll(appBar, countriesRv)
        }

        binding.countriesRv.adapter = adapter
        // Replaced on each onViewCreated, so the click listener always refers to this fragment
        // after the view is recreated.
        adapter.onItemClick = CountryClickListener(this)

        observe(viewModel.countries, CountriesObserver(this))

        observe(viewModel.events, CountryEventObserver(this))

        // Receives the country chosen on the country picker screen
        val callback = CountryResultCallback(this)
        // The !! throws if there is no current back stack entry.
        val resultLiveData = findNavController().currentBackStackEntry!!
            .savedStateHandle
            .getLiveData<Any>("RESULT_COUNTRY")
        // Removes any observer already registered for this view lifecycle owner, so only the
        // ResultObserver added next stays attached to the result for it.
        resultLiveData.removeObservers(viewLifecycleOwner)
        // The observer gets the live data itself as well as the callback.
        resultLiveData.observe(viewLifecycleOwner, ResultObserver(callback, resultLiveData, 3))

    }
}
