/*
 * Shows a list of bank providers and connects it to BankProvidersViewModel. onCreate builds the
 * top-up component and fills the base fragment's screen tracker, view model factory and error
 * handler. onViewCreated then binds the view model, attaches the adapter and subscribes three
 * observers. A row tap goes through BankProviderClickFunction to the view model. The view model's
 * error, navigation and filtered-list outputs come back through the observers, each built with
 * this fragment.
 */
package tech.prirelix.global.feature.topUp.bankAccount.provider

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import holder.AppComponentHolder
import bankaccount.provider.ui.BankAuthNavigator
import bankaccount.provider.ui.BankProvidersAdapter
import bankaccount.provider.ui.BankProvidersViewModel
import bankaccount.provider.ui.PaymentMethodNavigator
import bankaccount.provider.ui.ProvidersListUpdater
import app.ui.base.BaseBindingFragment
import app.ui.binding4.SearchBinding
import app.ui.decoration.BottomSpacingDecoration
import app.ui.util.dpToPx
import module.FragmentModule
import java.util.Objects
import tech.prirelix.global.R
import app.constants3.ComponentGraph as TopUpComponent

class BankProvidersFragment :
    BaseBindingFragment<BankProvidersViewModel, SearchBinding>(
        BankProvidersViewModel::class.java,
        R.layout.top_up_bank_providers_fragment
    ) {

    override val screen: Screen = Screen.TOP_UP_BANK_PROVIDERS
    /**
     * Created lazily on first access in onViewCreated; every row click goes through one
     * BankProviderClickFunction bound to this fragment's viewModel.
     */
    val adapter: BankProvidersAdapter by lazy {BankProvidersAdapter(BankProviderClickFunction(viewModel))}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up component and injects the base fragment's dependencies
        val appComponent = AppComponentHolder.appComponent()
        // Throws NullPointerException when the holder returns no app component.
        Objects.requireNonNull(appComponent)
        val fragmentModule = FragmentModule(this)
        val component = TopUpComponent(fragmentModule, appComponent)
        val tracker = component.appComponent.screenTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        screenTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.appComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        // Called only after all three fields are assigned, so they are already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@BankProvidersFragment.viewModel
            // Using the view's lifecycle ties the layout's data binding to the view, which can be
            // destroyed and recreated while the fragment lives.
            lifecycleOwner = viewLifecycleOwner
            // Passes 1 dp, converted to pixels, as the size for the bottom spacing decoration.
            recyclerView.addItemDecoration(BottomSpacingDecoration(1.dpToPx()))
            recyclerView.adapter = adapter
            toolbar.setNavigationOnClickListener { goBack() }
            // errorMessage goes to BankAuthNavigator, navigateEvent to PaymentMethodNavigator, and
            // filteredProviders to ProvidersListUpdater, which updates the list.
            observeData(this@BankProvidersFragment.viewModel.errorMessage, BankAuthNavigator(this@BankProvidersFragment))
            observeData(this@BankProvidersFragment.viewModel.navigateEvent, PaymentMethodNavigator(this@BankProvidersFragment))
            observeData(this@BankProvidersFragment.viewModel.filteredProviders, ProvidersListUpdater(this@BankProvidersFragment))
        }
    }
}
