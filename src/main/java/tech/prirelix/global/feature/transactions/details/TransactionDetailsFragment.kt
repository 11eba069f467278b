/*
 * Hands a transaction id and an account id from its arguments to TransactionDetailsViewModel and
 * wires the view model's LiveData to helper classes. onCreate injects dependencies, then triggers
 * the lazy argument parsing and sets both ids before any view exists. onViewCreated binds the
 * layout and attaches the debtor adapter. It then routes split participants, navigation events and
 * share events to TransactionListBinder, TransactionDetailsNavigator and OpenSplitBillGraph.
 */
package tech.prirelix.global.feature.transactions.details

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import splitbill.debtor.DebtorListAdapter
import injection.CoreComponentHolder
import tech.prirelix.global.R
import app.ui.binding2.TopUpBinding
import feature.transactiondetails.OpenSplitBillGraph
import feature.transactiondetails.TransactionListBinder
import transactiondetails.TransactionDetailsArgs
import feature.transactiondetails.TransactionDetailsNavigator
import feature.transactiondetails.TransactionDetailsViewModel
import transactionsdi.DaggerTransactionDetailsComponent

class TransactionDetailsFragment : BaseBindingFragment<TransactionDetailsViewModel, TopUpBinding>(
    TransactionDetailsViewModel::class.java, R.layout.transaction_details_fragment
) {

    override val screen = Screen.TRANSACTION_LIST

    /**
     * Parsed on first access, which happens in onCreate. Each key must be present and non-null, or
     * an IllegalArgumentException is thrown. transactionId is checked first, so if both keys are
     * missing the message names transactionId.
     */
    private val args by lazy {
        val bundle = requireArguments()
        bundle.classLoader = TransactionDetailsArgs::class.java.classLoader
        if (!bundle.containsKey("transactionId")) {
            throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
        }
        val transactionId = bundle.getString("transactionId")
            ?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        val accountId = bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        TransactionDetailsArgs(transactionId, accountId)
    }

    /**
     * Created once per fragment, so the same adapter is attached again each time the view is
     * recreated.
     */
    internal val adapter by lazy { DebtorListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerTransactionDetailsComponent.builder()
            .appComponent(CoreComponentHolder.coreComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        viewModel.transactionIdLive.setValue(args.transactionId)
        // accountId is stored under transactionKeyLive.
        viewModel.transactionKeyLive.setValue(args.accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view lifecycle stops the binding's observers when the view is destroyed, even
        // while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.historyList.adapter = adapter

        observeData(viewModel.splitParticipantsLive, TransactionListBinder(this))
        observeData(viewModel.navigationEvents, TransactionDetailsNavigator(this))
        observeData(viewModel.shareEvents, OpenSplitBillGraph(this))
    }

}
