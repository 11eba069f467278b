/*
 * Shows the details of one cashback transaction together with a Google map, loading the details
 * through the view model. The transaction reference is read lazily from the fragment arguments.
 * onViewCreated binds the layout, switches the activity to fullscreen, asks the embedded map
 * fragment for its map and starts the load job for that reference.
 */
package tech.prirelix.global.feature.cashback.details

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import cashback.details.CashbackDetailsArgs
import cashback.details.CashbackDetailsViewModel
import cashback.details.LoadTransactionDetails
import cashbackdetails.MapReadyCallback
import cashbackdi.DaggerCashbackComponent
import com.google.android.gms.maps.SupportMapFragment
import app.binding2.ScreenContentBinding
import display.setFullscreenMode
import module.FragmentModule
import com.google.android.gms.maps.GoogleMap
import tech.prirelix.global.R
import java.util.Objects

class CashbackDetailsFragment :
    BaseBindingFragment<CashbackDetailsViewModel, ScreenContentBinding>(
        viewModelClass = CashbackDetailsViewModel::class.java,
        layoutRes = R.layout.cashback_details_fragment
    ) {

    override val screen = Screen.CASHBACK_DETAILS

    /**
     * Reads the required transactionRefNo string from the arguments on first access, after setting
     * the bundle's class loader to the one that loaded CashbackDetailsArgs. A missing key or a
     * null value throws IllegalArgumentException, and requireArguments throws if the fragment has
     * no arguments at all.
     */
    private val transactionRefArg by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CashbackDetailsArgs::class.java.classLoader
        if (!bundle.containsKey("transactionRefNo")) {
            throw IllegalArgumentException("Required argument \"transactionRefNo\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("transactionRefNo")
            ?: throw IllegalArgumentException("Argument \"transactionRefNo\" is marked as non-null but was passed a null value.")
    }
    var mapHolder: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the cashback component and injects the base fragment dependencies.
        val appComponent = Objects.requireNonNull(MainApplication.appComponent())
        val component = DaggerCashbackComponent(FragmentModule(this), appComponent, null)
        // requireNonNull turns a null from the component into a NullPointerException with this
        // message.
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Called last so the injected fields are set before the base onCreate executes.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        requireActivity().setFullscreenMode()

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        run {
            // The cast fails with an exception if the layout holds no fragment with id googleMap;
            // MapReadyCallback receives the map once it is ready.
            val mapFragment = childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
            mapFragment.getMapAsync(MapReadyCallback(this))
        }

        val transactionRefNo = transactionRefArg
        // The job runs in viewModelScope, so it is tied to the view model rather than to this
        // view. It is launched under the name cashbackHistory with LoadTransactionDetails carrying
        // the reference.
        viewModel.jobs.launch(
            "cashbackHistory",
            viewModel.viewModelScope,
            LoadTransactionDetails(viewModel, transactionRefNo, null)
        )
    }
}
