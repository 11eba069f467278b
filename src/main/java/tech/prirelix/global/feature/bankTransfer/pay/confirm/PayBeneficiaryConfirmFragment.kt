/*
 * Shows the confirmation step of a payment to a beneficiary. onCreate builds a bank-transfer
 * component from the application component, assigns the navigator factory, view model factory and
 * event tracker, calls super.onCreate, and then copies the navigation arguments into the view
 * model. onViewCreated binds the layout to the view model. It then hands details, confirm, dialog
 * and rate-changed events to separate handler objects. It also listens for an "auth_identity"
 * Bundle that another destination writes into this screen's back stack entry.
 */
package tech.prirelix.global.feature.bankTransfer.pay.confirm

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.bankTransfer.payConfirm.BeneficiaryConfirmViewModel
import app.bankTransfer.payConfirm.BeneficiaryItemsAdapter
import app.bankTransfer.payConfirm.ConfirmFxHandler
import app.bankTransfer.payConfirm.ConfirmStateHandler
import app.bankTransfer.payConfirm.ItemsSetterReference
import app.bankTransfer.payConfirm.PayBeneficiaryConfirmFragmentArgs
import app.bankTransfer.payConfirm.RateChangedNotifier
import app.camera.photo.FragmentClickListener
import app.lifecycle.MainApplication
import app.payment.picker.NavigationObserver
import app.ui.base.BaseBindingFragment
import app.ui.observers.EventObserver
import app.view.util.attachScrollChangeListener
import app.binding6.MainScreenBinding
import injection.DaggerBankTransferComponent
import java.util.Objects
import tech.prirelix.global.R

class PayBeneficiaryConfirmFragment :
    BaseBindingFragment<BeneficiaryConfirmViewModel, MainScreenBinding>(
        BeneficiaryConfirmViewModel::class.java,
        R.layout.payment_pay_beneficiary_confirm_fragment
    ) {

    override val screen: Screen = Screen.PAYMENT_PAY_BENEFICIARY_CONFIRM

    /**
     * Parsed lazily on first read, which happens in onCreate; requireArguments throws
     * IllegalStateException if the fragment was created without an arguments bundle.
     */
    val args: PayBeneficiaryConfirmFragmentArgs by lazy {
        PayBeneficiaryConfirmFragmentArgs.ArgsParser.parse(requireArguments())
    }
    /**
     * Created once per fragment instance, so after a view is recreated the same adapter is
     * attached to the new list view.
     */
    private val adapter = BeneficiaryItemsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application component
        val appComponent = MainApplication.appComponent()
        // Fails here with NullPointerException rather than inside the component when the
        // application component is missing.
        Objects.requireNonNull(appComponent)
        val component = DaggerBankTransferComponent(appComponent, null)
        val detailsView = component.appComponent.navigatorFactory()
        Objects.requireNonNull(detailsView, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsView
        viewModelFactory = component.viewModelFactory()
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        // The three injected fields are assigned before super.onCreate runs, and viewModel is read
        // only after it returns.
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so these view model values are reset to
        // the arguments each time.
        viewModel.apply {
            beneficiaryId.value = args.beneficiaryId
            quoteId.value = args.quoteId
            paymentType.value = args.paymentType
            quoteSourceType.value = args.quoteSourceType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Binding expressions follow the view's lifecycle, not the fragment's, so they stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.appBar.attachScrollChangeListener(binding.scrollView)

        binding.listView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 6))

        // Each details value is passed to the adapter through ItemsSetterReference.
        observeData(viewModel.detailsSource.details, ItemsSetterReference(adapter))
        observeData(viewModel.confirmEvents, ConfirmStateHandler(this))

        val dialogObserver = EventObserver(this, 3)
        // Observed directly on the view lifecycle rather than through observeData.
        viewModel.dialogEvents.observe(viewLifecycleOwner, dialogObserver)

        val fxHandler = ConfirmFxHandler(this)
        NavHostFragment.findNavController(this).apply {
            // With no current entry, the "auth_identity" result is never observed for this view.
            val entry = currentBackStackEntry
            if (entry != null) {
                val handle = entry.savedStateHandle
                val authConstant = "auth_identity"
                // Reads from this screen's own entry, so only a result written into this entry's
                // saved state handle reaches fxHandler.
                val data = handle.getLiveData<Bundle>(authConstant)
                data.observe(
                    viewLifecycleOwner,
                    NavigationObserver(entry, fxHandler, 2)
                )
            }
        }

        val notifier = RateChangedNotifier(this)
        observeData(viewModel.rateChangedEvents, notifier)
    }
}
