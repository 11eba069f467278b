/*
 * Shows a dialog that passes a membership sub config from its navigation arguments to
 * ApplyLimitDialogViewModel and turns the view model's events into navigation. onCreate builds the
 * membership component and sets both factories before the base class runs. onCreateView inflates
 * the layout and keeps the binding, and onViewCreated wires it, pushes the argument into
 * currentConfig and subscribes to three events. A finished apply opens the success destination, a
 * confirmation request opens the top-up destination with the config the event carries, and a close
 * pops back.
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
import app.databinding4.ContentBinding
import app.membership.applylimit.ApplyLimitDialogArgs
import app.membership.applylimit.ApplyLimitDialogViewModel
import membershipdi.DaggerMembershipComponent
import tech.prirelix.global.MainNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import java.io.Serializable
import java.util.Objects

class ApplyLimitDialog : BaseViewModelFragment<ApplyLimitDialogViewModel>(ApplyLimitDialogViewModel::class.java) {

    /**
     * Assigned in onCreateView and read in onViewCreated; the safe call there skips binding setup
     * while it is null.
     */
    private var binding: ContentBinding? = null

    // Reads the required "subconfig" navigation argument
    private val subconfig: MembershipSubConfig by lazy {
        // Evaluated lazily, on first read in onViewCreated; a missing key or a null value throws
        // IllegalArgumentException, so the property never yields null.
        val bundle = requireArguments()
        // The class loader is set before the lookup so that a Parcelable value stored in the
        // bundle can be unpacked.
        if (!bundle.apply { classLoader = ApplyLimitDialogArgs::class.java.classLoader }.containsKey("subconfig")) {
            throw IllegalArgumentException("Required argument \"subconfig\" is missing and does not have an android:defaultValue")
        }
        // Tests the declared type rather than the stored value, so the result is the same on every
        // call; an enum passes because enums are Serializable.
        if (!Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipSubConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.get("subconfig") as MembershipSubConfig?
            ?: throw IllegalArgumentException("Argument \"subconfig\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.appComponent()
        Objects.requireNonNull(appComponent)
        // Both factories are assigned before super.onCreate, ahead of the first read of viewModel
        // in onViewCreated.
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
        val binding = DataBindingUtil.inflate<ContentBinding>(
            inflater,
            R.layout.membership_limit_apply_dialog,
            container,
            false,
            null
        )
        // requireDialog throws IllegalStateException when the fragment is not shown as a dialog; a
        // tap outside the dialog then cancels it.
        requireDialog().setCanceledOnTouchOutside(true)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setViewModel(this@ApplyLimitDialog.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Sets the argument on each view creation, so the view model holds this config before any
        // event is observed.
        viewModel.currentConfig.value = subconfig

        observeLiveData(viewModel.changesApplied) {
            val args = MainNavDirections.actionGlobalApplySuccess()
            findNavController().navigate(args)
        }

        observeLiveData(viewModel.showConfirmation) {
            // If the event's sub config is null, the handler returns without navigating.
            val action = MainNavDirections.actionGlobalApplyLimitTopup(it
                    ?: return@observeLiveData)
            findNavController().navigate(action)
        }

        // A close event pops this dialog off the back stack instead of opening another
        // destination.
        observeLiveData(viewModel.closeEvent) {
            findNavController().navigateUp()
        }
    }
}
