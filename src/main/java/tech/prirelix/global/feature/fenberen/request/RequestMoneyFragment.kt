/*
 * Runs the request money screen: a tabbed pager whose pages live in this fragment's child fragment
 * manager, plus the wiring that reacts to results coming back into it. onCreate fills in the base
 * fragment's dependencies before calling super. onViewCreated then binds the view model, attaches
 * the pager and tabs, hooks up the toolbar and registers observers, in that order. Results arrive
 * three ways: view model channels, a "MONEY_REQUEST" saved state key, and the "auth_identity" live
 * data of the current back stack entry. Each is passed to a handler object built around this
 * fragment or its view model.
 */
package tech.prirelix.global.feature.fenberen.request

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Objects
import app.payment.picker.NavigationObserver
import startup.SplitBillStartup
import feature.requestmoney.ManagePendingRequestHandler
import feature.requestmoney.OpenMoneyRequestRef
import feature.requestmoney.PaymentResultHandler
import feature.requestmoney.RequestMoneyPagerAdapter
import feature.requestmoney.RequestMoneyViewModel
import feature.requestmoney.SplitRequestHandler
import app.fragment.observeSavedStateResult
import app.binding7.MainBaseBinding
import tech.prirelix.global.R

/**
 * Hosts the request money tabs and dispatches the results that come back from deeper screens
 * while it is active.
 */
class RequestMoneyFragment : BaseBindingFragment<RequestMoneyViewModel, MainBaseBinding>(
    RequestMoneyViewModel::class.java,
    R.layout.split_the_bill_request_money_fragment
) {

    override val screen: Screen = Screen.SPLIT_THE_BILL_REQUEST_MONEY

    /**
     * Dependencies are assigned before super.onCreate, so they are already set when the base
     * class's onCreate runs. A null app component, tracker or helper throws a NullPointerException
     * here rather than at first use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies of the base fragment
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = SplitBillStartup(appComponent)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        uiHelper = Objects.requireNonNull(
            component.appComponent.uiHelper(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupAdapter()
        setupListeners()
        setupDataObservers()
    }

    private fun setupViews() {
        binding.apply {
            setViewModel(this@RequestMoneyFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            // Swiping is turned off, so pages change only through tab selection or from code, such
            // as the delayed switch in setupAdapter.
            pager.isUserInputEnabled = false
        }
    }

    private fun setupAdapter() {
        binding.apply {
            // Pages are hosted by this fragment, in its child fragment manager.
            pager.adapter = RequestMoneyPagerAdapter(this@RequestMoneyFragment)
            // Tab titles come from the page position, so tab order and pager order stay in step
            // only while both use the same index.
            TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
                tab.setText(RequestMoneyPagerAdapter.MainScreens.getTitleRes(position))
            }.attach()
        }
        // Only an explicit true argument selects the second page (index 1); a missing bundle or
        // key leaves the first page showing. The switch is posted to the pager with a 10 ms delay,
        // so it runs after onViewCreated has finished its remaining setup.
        if (arguments?.getBoolean("INITIALLY_SHOW_INCOMING_REQUESTS") == true) {
            binding.pager.postDelayed(
                Runnable { binding.pager.currentItem = 1 },
                10L
            )
        }
    }

    private fun setupListeners() {
        binding.apply {
            toolbar.setNavigationOnClickListener { navigateUp() }
        }
    }

    private fun setupDataObservers() {
        viewModel.apply {
            observeData(requestChannel, SplitRequestHandler(this@RequestMoneyFragment))
            observeData(dialogChannel, PaymentResultHandler(this@RequestMoneyFragment))
            this@RequestMoneyFragment.observeSavedStateResult(
                "MONEY_REQUEST",
                OpenMoneyRequestRef(this)
            )
        }

        // One handler is created per view and shared by every value delivered to the observer
        // below.
        val paymentRouter =
            ManagePendingRequestHandler(this@RequestMoneyFragment)
        // Listens for the result of the identity authentication flow
        val paymentMethodRouterEntry =
            NavHostFragment.findNavController(this).currentBackStackEntry
        // With no current back stack entry, the identity result is not observed at all. The
        // observer is bound to the view lifecycle, so it stops when the view is destroyed.
        if (paymentMethodRouterEntry != null) {
            val paymentResultLiveData = paymentMethodRouterEntry.savedStateHandle
                .getLiveData<Any>("auth_identity")
            paymentResultLiveData.observe(
                viewLifecycleOwner, NavigationObserver(
                    paymentMethodRouterEntry, paymentRouter, 2
                )
            )
        }
    }
}
