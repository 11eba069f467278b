/*
 * Uses the same argument handling and split-bill list as TransactionDetailsFragment, and adds a
 * map and FAQ commands. onCreate only injects dependencies. onViewCreated initializes Maps and
 * requests the map from the child SupportMapFragment with a TransactionMapCallback. It attaches
 * the debtor adapter and routes split participants, share events and commands to
 * TransactionListUpdater, OpenSplitBillGraphV2 and OpenFaqHandler, and only then sets the two ids
 * in the view model. Because that last step is in onViewCreated, the ids are set again every time
 * the view is recreated.
 */
package tech.prirelix.global.feature.transactions.details

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import com.google.android.gms.maps.SupportMapFragment
import splitbill.debtor.DebtorListAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import injection.CoreComponentHolder
import tech.prirelix.global.R
import app.ui.binding2.FaqBinding
import feature.transactiondetails.OpenFaqHandler
import feature.transactiondetails.OpenSplitBillGraphV2
import feature.transactiondetails.TransactionDetailsLiveViewModel
import feature.transactiondetails.TransactionListUpdater
import transactiondetails.TransactionDetailsV2Args
import transactiondetails.TransactionMapCallback
import transactionsdi.DaggerTransactionDetailsComponent

class TransactionDetailsFragmentV2 : BaseBindingFragment<TransactionDetailsLiveViewModel, FaqBinding>(
    TransactionDetailsLiveViewModel::class.java, R.layout.transaction_details_fragment_v2
) {

    override val screen = Screen.CASHBACK_DETAILS

    /**
     * Evaluated lazily on first access in onViewCreated. A missing or null transactionId or
     * accountId throws IllegalArgumentException.
     */
    private val args by lazy {
        val bundle = requireArguments()
        bundle.classLoader = TransactionDetailsV2Args::class.java.classLoader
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
        TransactionDetailsV2Args(transactionId, accountId)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    internal val adapter by lazy { DebtorListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerTransactionDetailsComponent.builder()
            .appComponent(CoreComponentHolder.coreComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Runs before getMapAsync, so the Maps classes are set up before the callback uses them.
        MapsInitializer.initialize(requireActivity())

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The cast throws if R.id.googleMap is missing from the child fragment manager or is not a
        // SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
        mapFragment.getMapAsync(TransactionMapCallback(this))

        binding.historyList.adapter = adapter
        observeData(viewModel.splitParticipantsLive, TransactionListUpdater(this))
        observeData(viewModel.shareEvents, OpenSplitBillGraphV2(this))
        observeData(viewModel.commandsEvents, OpenFaqHandler(this))

        // accountId goes into transactionKeyLive, as in TransactionDetailsFragment.
        viewModel.transactionIdLive.setValue(args.transactionId)
        viewModel.transactionKeyLive.setValue(args.accountId)
    }

}
