/*
 * Shows a dialog for cancelling a membership plan. The plan type comes from the required "plan"
 * argument and is stored in CancelPlanDialogViewModel.selectedPlan, and the view model's events
 * drive navigation. Dependencies are set up in onCreate before the base class runs, and the layout
 * is inflated and kept in onCreateView. onViewCreated then binds the layout and subscribes. A
 * cancelled plan triggers the global dismiss action aimed at the card plan selection destination,
 * and a close event pops this dialog.
 */
package tech.prirelix.global.feature.membership.welneNia.limits.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import holder.AppComponentHolder
import app.ui.base.BaseViewModelFragment
import databinding.MembershipCancelPlanDialogBinding
import app.membership.applylimit.CancelPlanDialogArgs
import app.membership.applylimit.CancelPlanDialogViewModel
import membershipdi.DaggerMembershipComponent
import tech.prirelix.global.MainNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable
import java.util.Objects

class CancelPlanDialog : BaseViewModelFragment<CancelPlanDialogViewModel>(
    CancelPlanDialogViewModel::class.java
) {

    /**
     * Kept from onCreateView for onViewCreated; a null value there skips binding setup.
     */
    private var binding: MembershipCancelPlanDialogBinding? = null

    // Reads the required "plan" navigation argument
    private val planType: MembershipPlanType by lazy {
        // Evaluated on first read in onViewCreated; a missing key or a null value throws
        // IllegalArgumentException instead of yielding a null plan.
        val bundle = requireArguments()
        // Setting the class loader first lets a Parcelable plan value be unpacked from the bundle.
        if (!bundle.apply { classLoader = CancelPlanDialogArgs::class.java.classLoader }.containsKey("plan")) {
            throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
        }
        // Tests the declared type, not the stored value, so the outcome is fixed for a given
        // build; enum types pass as Serializable.
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.get("plan") as MembershipPlanType?
            ?: throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.appComponent()
        Objects.requireNonNull(appComponent)
        // The view model factory and the navigator factory must both be set before super.onCreate,
        // because viewModel is read later in onViewCreated.
        val component = DaggerMembershipComponent(appComponent, null)
        viewModelFactory = component.viewModelFactory()
        val dependencies = component.appComponent.navigatorFactory()
        Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method")
        viewModelProviderFactory = dependencies
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<MembershipCancelPlanDialogBinding>(
            inflater,
            R.layout.membership_cancel_plan_dialog,
            container,
            false,
            null
        )
        // requireDialog throws IllegalStateException when the fragment is not shown as a dialog; a
        // tap outside closes it.
        requireDialog().setCanceledOnTouchOutside(true)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setViewModel(this@CancelPlanDialog.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Pushed on every view creation, so the view model holds the plan before any observer
        // below fires.
        viewModel.selectedPlan.value = planType

        observeLiveData(viewModel.planCancelled) {
            // Passes the card_plan_selection destination id and two true flags to the global
            // dismiss action, the same call the reactivate dialog makes.
            val args = MainNavDirections.actionGlobalDismiss(
                R.id.card_plan_selection,
                true,
                true
            )
            findNavController().navigate(args)
        }

        observeLiveData(viewModel.closeEvent) {
            findNavController().navigateUp()
        }
    }
}
