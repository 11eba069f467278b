/*
 * Shows the outgoing split-bill requests in a data-bound recycler list and runs the flow for
 * cancelling one. onCreate takes its dependencies from the application component, and
 * onViewCreated binds the view model and feeds its request list to the adapter. Each pendingDialog
 * event opens a result dialog. The button the user picks comes back through a fragment result
 * keyed GENERIC_DIALOG_REQUEST_KEY and is passed, with the request id, to
 * viewModel.onCancelResult.
 */
package app.splitbill.outgoing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.account.result.DialogResultHandler
import app.analytics.screen.Screen
import app.dialog.ui.ResultDialogFragment
import app.fragment.BundleResultAdapter
import app.fragment.FragmentManagerRegistrar
import app.fragment.FragmentResultObserver
import app.fragment.LifecycleCallbackUnregisterer
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.binding7.ListBaseBinding
import kotlin.jvm.internal.Ref
import startup.SplitBillStartup
import splitbill3.SplitBillRequestsController
import tech.prirelix.global.R

class OutgoingRequestsFragment :
    BaseBindingFragment<OutgoingRequestsViewModel, ListBaseBinding>(
        OutgoingRequestsViewModel::class.java,
        R.layout.split_the_bill_outgoing_requests_fragment
    ) {

    override val screen: Screen = Screen.SPLIT_THE_BILL_OUTGOING_REQUESTS

    private lateinit var adapter: SplitBillRequestsController

    /**
     * Assigns the registry and factories before calling super.onCreate, so they are already set
     * whenever the base class's onCreate reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        val startComponent = MainApplication.component()

        val component = SplitBillStartup(startComponent)

        val eventTracker = startComponent.provideClock()
        listenerRegistry = eventTracker

        val viewModelFactory = component.viewModelFactory()
        this.viewModelFactory = viewModelFactory

        val navigator = startComponent.detailsState
        this.navigatorFactory = navigator

        adapter = SplitBillRequestsController()

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = adapter

        observeData(viewModel.requests, adapter::setItems)

        // Destructures the event into the request id and the dialog model; the handler captures
        // the id so the answer cancels the matching request.
        observeData(viewModel.pendingDialog) { (id, model) ->

            val handler = DialogResultHandler({ result ->
                viewModel.onCancelResult(result, id)
            }, null)

            // Shared mutable holder: the result adapter and the observer receive it now, but it is
            // filled only after the lifecycle callback built from the observer exists.
            val unregisterer = Ref.ObjectRef<(Fragment) -> Unit>()

            setFragmentResultListener(
                "GENERIC_DIALOG_REQUEST_KEY",
                BundleResultAdapter(handler, unregisterer, this)
            )

            val fragmentManagerObserver = FragmentResultObserver(
                fragment = this,
                tag = "GENERIC_DIALOG_REQUEST_KEY",
                resultBlock = handler,
                callbackHolder = unregisterer
            )

            val fragmentLifecycleCallback = FragmentManagerRegistrar(fragmentManagerObserver)

            // If the fragment has no attached activity, no lifecycle callback is registered.
            activity?.application?.registerActivityLifecycleCallbacks(fragmentLifecycleCallback)

            unregisterer.element = LifecycleCallbackUnregisterer(fragmentLifecycleCallback)

            ResultDialogFragment().apply { arguments = bundleOf("resultModel" to model) }
                .show(parentFragmentManager, null)
        }
    }
}
