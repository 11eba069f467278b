/*
 * A bottom sheet that shows one beneficiary's fields and routes its actions to other destinations.
 * It reads the beneficiary id from the arguments and hands it to a DetailViewModel scoped to the
 * current back stack entry. From then on it only reacts to that view model: the fields list feeds
 * a long-lived adapter, while the bank accounts, edit and delete events each carry a target
 * straight to the NavController. As with the delete sheet, dependencies go in before
 * super.onCreate and the id after it.
 */
package tech.prirelix.global.feature.payment.bank.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseBottomSheetDialog
import base.BaseViewModel
import beneficiarydetails.DetailArgs
import beneficiarydetails.DetailViewModel
import beneficiaryfields.BeneficiaryFieldsAdapter
import core.CoreComponent
import databinding.PaymentBeneficiaryDetailBottomSheetBinding
import injection.ComponentHolder
import paymentinjection.PaymentComponentBuilder
import java.util.Objects

class BeneficiaryDetailDialog : BaseBottomSheetDialog(DetailViewModel::class.java) {

    /**
     * Throws IllegalArgumentException when the beneficiaryId value is null. It is first read in
     * onCreate, after super.onCreate.
     */
    private val detailArgs by lazy {
        val bundle = requireArguments()
        if (!io.intercom.android.sdk.activities.b_2.a(DetailArgs::class.java, bundle, "beneficiaryId")) {
            throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
        }
        val beneficiaryId = bundle.getString("beneficiaryId")
            ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
        DetailArgs(beneficiaryId)
    }
    /**
     * Created in onCreate so the same adapter is reused whenever onCreateView builds a new
     * binding.
     */
    lateinit var beneficiaryFieldsAdapter: BeneficiaryFieldsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = ComponentHolder.coreComponent()
        val component = PaymentComponentBuilder.build(coreComponent, CoreComponent::class.java, coreComponent, null)
        viewModelFactory = component.viewModelFactory()
        eventTracker = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        beneficiaryFieldsAdapter = BeneficiaryFieldsAdapter()
        super.onCreate(savedInstanceState)
        (viewModel as DetailViewModel).beneficiaryId.value = detailArgs.beneficiaryId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return PaymentBeneficiaryDetailBottomSheetBinding.inflate(inflater, container, false).apply {
            requireDialog().apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }

            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BeneficiaryDetailDialog.viewModel as DetailViewModel
            fieldsRv.adapter = beneficiaryFieldsAdapter

            observe((this@BeneficiaryDetailDialog.viewModel as DetailViewModel).fields) { fields ->
                beneficiaryFieldsAdapter.submitList(fields)
            }

            // The three event observers differ only in their source. Each hands the emitted value
            // unchanged to navigate, so the view model decides every destination.
            observe((this@BeneficiaryDetailDialog.viewModel as DetailViewModel).navigateToBankAccounts) {
                findNavController().navigate(it)
            }

            observe((this@BeneficiaryDetailDialog.viewModel as DetailViewModel).editEvent) {
                findNavController().navigate(it)
            }

            observe((this@BeneficiaryDetailDialog.viewModel as DetailViewModel).deleteEvent) {
                findNavController().navigate(it)
            }
        }.root
    }

    /**
     * Scoping to currentBackStackEntry ties the view model to the navigation entry current at
     * creation, so it is kept while that entry stays on the stack. The double bang throws if there
     * is no current entry.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(findNavController().currentBackStackEntry!!, viewModelFactory)
            .get(DetailViewModel::class.java)
}
