/*
 * Shows the details of one refunded cashback transaction and opens the refund FAQ when the view
 * model asks for it. It reads the transaction reference from its arguments in the same way as the
 * other details screen. It sets the injected fields from the cashback component before the base
 * onCreate runs. On view creation it binds the layout, observes faqNavigationEvent and starts the
 * refund load.
 */
package tech.prirelix.global.feature.cashback.details

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import cashback.details.CashbackDetailsArgs
import cashback.details.CashbackRefundDetailsViewModel
import cashback.details.LoadRefundTransactionDetails
import cashback.details.RefundFaqNavigationLambda
import cashbackdi.DaggerCashbackComponent
import databinding.CashbackRefundDetailsBinding
import module.FragmentModule
import tech.prirelix.global.R
import java.util.Objects

class CashbackRefundDetailsFragment :
    BaseBindingFragment<CashbackRefundDetailsViewModel, CashbackRefundDetailsBinding>(
        viewModelClass = CashbackRefundDetailsViewModel::class.java,
        layoutRes = R.layout.cashback_refund_details_fragment
    ) {

    override val screen = Screen.CASHBACK_REFUND

    /**
     * Evaluated only on first access, which is in onViewCreated. A missing or null
     * transactionRefNo throws IllegalArgumentException, and the bundle's class loader is set first
     * to the one that loaded CashbackDetailsArgs.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the cashback component and injects the base fragment dependencies.
        val appComponent = Objects.requireNonNull(MainApplication.appComponent())
        val component = DaggerCashbackComponent(FragmentModule(this), appComponent, null)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Called last so eventTracker, viewModelFactory and navigatorFactory are set before the
        // base onCreate executes.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // FAQ navigation requests from the view model are handled by RefundFaqNavigationLambda,
        // which is built around this fragment.
        observeData(viewModel.faqNavigationEvent, RefundFaqNavigationLambda(this))

        val transactionRefNo = transactionRefArg
        // Launched in viewModelScope under the name cashbackDetails, with
        // LoadRefundTransactionDetails carrying the reference; the job belongs to the view model,
        // not to the view.
        viewModel.jobs.launch(
            "cashbackDetails",
            viewModel.viewModelScope,
            LoadRefundTransactionDetails(viewModel, transactionRefNo, null)
        )
    }
}
