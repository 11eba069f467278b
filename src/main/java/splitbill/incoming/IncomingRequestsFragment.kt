/*
 * Shows incoming split-bill requests in a list bound to IncomingRequestsViewModel. onCreate builds
 * the dependencies from SplitBillStartup before the base class runs. onViewCreated then connects
 * the adapter to the requests LiveData. A tapped request is passed back by storing it in the saved
 * state of the current back stack entry.
 */
package splitbill.incoming

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.binding7.RecyclerBinding
import app.lifecycle.MainApplication
import app.logging.Logger
import startup.SplitBillStartup
import app.ui.base.BaseBindingFragment
import splitbill3.SplitBillRequestsController
import tech.prirelix.global.R

/**
 * Screen.SPLIT_THE_BILL_INCOMING_REQUESTS is reported as the active screen for this fragment.
 */
class IncomingRequestsFragment : BaseBindingFragment<IncomingRequestsViewModel, RecyclerBinding>(IncomingRequestsViewModel::class.java, R.layout.split_the_bill_incoming_requests_fragment) {
    override val screen: Screen = Screen.SPLIT_THE_BILL_INCOMING_REQUESTS

    lateinit var adapter: SplitBillRequestsController

    /**
     * The tracker, factories and adapter are assigned before super.onCreate, so they are already
     * set for anything the base class does there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = SplitBillStartup(
            appComponent = MainApplication.appComponent,
            module = null,
        )
        listenerRegistry = injector.appComponent.eventTracker()
        viewModelFactory = injector.viewModelFactory()
        navigatorFactory = injector.appComponent.navigatorFactory()
        adapter = SplitBillRequestsController()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Layout expressions observe LiveData against the view's lifecycle, so updates stop when
        // the view is destroyed even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.adapter = adapter
        // Each emitted list replaces all of the adapter's items.
        observeData(viewModel.requests) { items ->
            adapter.setItems(items)
        }
        // A removal event stores the request under MONEY_REQUEST in the current entry's saved
        // state, and if no back stack entry is found only a warning is logged.
        observeData(viewModel.removals) { request ->
            NavHostFragment.findNavController(this@IncomingRequestsFragment)
                .currentBackStackEntry
                ?.savedStateHandle
                ?.set("MONEY_REQUEST", request)
                ?: Logger.warn("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
        }
    }
}
