/*
 * A bottom sheet that confirms deletion of one beneficiary and closes itself once the view model
 * reports the beneficiary deleted. The beneficiary id comes from the arguments and is written into
 * a DeleteViewModel that createViewModel scopes to the current navigation back stack entry, so the
 * view model lives as long as that entry. The dependencies must be set before super.onCreate, and
 * the id only after it, once the view model exists.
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
import beneficiarydetails.DeleteArgs
import beneficiarydetails.DeleteViewModel
import core.CoreComponent
import databinding.PaymentBeneficiaryDeleteBottomSheetBinding
import injection.ComponentHolder
import paymentinjection.PaymentComponentBuilder
import java.util.Objects

class BeneficiaryDeleteDialog : BaseBottomSheetDialog(DeleteViewModel::class.java) {

    /**
     * For a bundle whose beneficiaryId is "b-1" this yields DeleteArgs("b-1"). A null value throws
     * IllegalArgumentException instead of falling back to a default.
     */
    private val deleteArgs by lazy {
        val bundle = requireArguments()
        if (!io.intercom.android.sdk.activities.b_2.a(DeleteArgs::class.java, bundle, "beneficiaryId")) {
            throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
        }
        val beneficiaryId = bundle.getString("beneficiaryId")
            ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
        DeleteArgs(beneficiaryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = ComponentHolder.coreComponent()
        val component = PaymentComponentBuilder.build(coreComponent, CoreComponent::class.java, coreComponent, null)
        viewModelFactory = component.viewModelFactory()
        eventTracker = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        (viewModel as DeleteViewModel).beneficiaryId.value = deleteArgs.beneficiaryId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the dialog attaches the returned root itself.
        // The sheet can be dismissed with back or by tapping outside it.
        return PaymentBeneficiaryDeleteBottomSheetBinding.inflate(inflater, container, false).apply {
            requireDialog().apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }

            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BeneficiaryDeleteDialog.viewModel as DeleteViewModel

            // Each deleted emission pops the back stack, which removes this dialog's entry and so
            // closes it.
            observe((this@BeneficiaryDeleteDialog.viewModel as DeleteViewModel).deleted) {
                findNavController().popBackStack()
            }
        }.root
    }

    /**
     * The double bang throws if the NavController has no current entry at the time the view model
     * is first requested.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(findNavController().currentBackStackEntry!!, viewModelFactory)
            .get(DeleteViewModel::class.java)
}
