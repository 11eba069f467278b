/*
 * Confirms deletion of a beneficiary identified by the "beneficiaryId" argument. onCreate injects
 * the factory and error handler, then puts that id into the view model. onCreateView inflates the
 * bottom-sheet layout, makes the dialog cancelable by back or an outside touch, and observes the
 * beneficiary LiveData. The view model comes from the current navigation back stack entry's store
 * rather than the fragment's own.
 */
package tech.prirelix.global.feature.bankTransfer.delete

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModelFragment
import beneficiarydelete.BeneficiaryDeleteDialogArgs
import beneficiarydelete.BeneficiaryDeleteObserver
import beneficiarydelete.BeneficiaryDeleteViewModel
import app.binding6.ViewModelBinding
import injection.CoreComponentHolder
import injection.DaggerBankTransferComponent
import java.util.Objects
import tech.prirelix.global.R

class BeneficiaryDeleteDialog : BaseViewModelFragment<BeneficiaryDeleteViewModel>(BeneficiaryDeleteViewModel::class.java) {

    /**
     * Parsed on first access. It throws IllegalArgumentException if the key is missing or holds
     * null, and getString also yields null for a non-String value.
     */
    val beneficiaryArgs by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = BeneficiaryDeleteDialogArgs::class.java.classLoader }.containsKey("beneficiaryId")) {
            throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
        }
        val beneficiaryId = bundle.getString("beneficiaryId")
            ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
        BeneficiaryDeleteDialogArgs(beneficiaryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the payment component
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerBankTransferComponent(coreComponent, null)
        viewModelFactory = component.viewModelFactory()
        val handler = component.coreComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        // Injection runs first so viewModelFactory is already set when the base onCreate creates
        // the view model.
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated dialog reloads the same id from its arguments.
        viewModel.beneficiaryId.setValue(beneficiaryArgs.beneficiaryId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewModelBinding>(inflater, R.layout.payment_beneficiary_delete_bottom_sheet, container, false, null)
        // requireDialog throws IllegalStateException if this fragment is not being shown as a
        // dialog.
        val dialog: Dialog = requireDialog()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        // Observation is registered on each onCreateView, so it restarts whenever the view is
        // recreated.
        observeLiveData(viewModel.beneficiary, BeneficiaryDeleteObserver(this))
        return binding.root
    }

    // The view model lives in the navigation back stack entry's store
    override fun createViewModel(): BeneficiaryDeleteViewModel {
        // currentBackStackEntry!! throws NullPointerException when the navigation controller has
        // no current entry.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        // Scoped to that entry's store, the view model lives as long as the entry and is shared
        // with any code requesting the same class from it.
        return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory).get(BeneficiaryDeleteViewModel::class.java)
    }
}
