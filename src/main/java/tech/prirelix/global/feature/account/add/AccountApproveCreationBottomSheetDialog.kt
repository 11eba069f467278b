/*
 * Backs the approve-creation sheet for one currency: it reads a required Currency navigation
 * argument, writes it into the view model's currency LiveData and observes the dismiss and
 * navigate-to-accounts events plus the currency itself, whose handler binds the currency icon into
 * the layout. Dependencies come from AccountComponent and are assigned before the base onCreate
 * runs.
 */
package tech.prirelix.global.feature.account.add

import accountadd.AccountApproveCreationViewModel
import account.approve.AccountApproveCreationBottomSheetDialogArgs as ApproveCreationArgs
import account.approve.CurrencyIconBinder
import account.approve.DismissApproveLambda
import account.approve.NavigateToAccountsLambda
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import component.AccountComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding7.AbstractCloseAccountBinding
import tech.prirelix.global.R
import java.io.Serializable
import java.util.Currency
import java.util.Objects

class AccountApproveCreationBottomSheetDialog : BaseViewModelFragment<AccountApproveCreationViewModel>(approveCreationVMClass) {

    // nav arguments
    private val currency by lazy {
        // The checks below run once, on first read in onCreateView, so a bad argument surfaces
        // there as an exception.
        val bundle = requireArguments()
        bundle.classLoader = ApproveCreationArgs::class.java.classLoader
        if (!bundle.containsKey("currency")) {
            throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Currency::class.java)
            && !Serializable::class.java.isAssignableFrom(Currency::class.java)) {
            throw UnsupportedOperationException(
                Currency::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A stored null makes the cast yield null and throws IllegalArgumentException, while a
        // value of another type makes the cast throw ClassCastException.
        bundle.get("currency") as Currency?
            ?: throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
    }

    private companion object {
        private val approveCreationVMClass = AccountApproveCreationViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component()
        val component = AccountComponent(appComponent, null)
        viewModelFactory = component.viewModelFactory()
        // requireNonNull throws NullPointerException with this message if the component returns
        // null.
        viewModelProviderFactory = Objects.requireNonNull(
            component.appComponent.navigationStateProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate data binding
        val binding = DataBindingUtil.inflate<AbstractCloseAccountBinding>(inflater, R.layout.account_approve_creation_bottom_sheet, container, false).apply {
            /* --- viewModel bind to the layout --- */
            setViewModel(this@AccountApproveCreationBottomSheetDialog.viewModel)
            // The view lifecycle keeps bound LiveData from updating a destroyed view.
            lifecycleOwner = getViewLifecycleOwner()
        }

        // The value is set before the observers attach; a LiveData observer added later still
        // receives the latest value once it becomes active.
        viewModel.currency.setValue(currency)

        /* --- observe view model's live data --- */
        observeLiveData(viewModel.dismissEvent, DismissApproveLambda(this@AccountApproveCreationBottomSheetDialog))
        observeLiveData(viewModel.navigateToAccountsEvent, NavigateToAccountsLambda(this@AccountApproveCreationBottomSheetDialog))
        // Observing currency as well lets CurrencyIconBinder refresh the layout whenever the
        // currency changes, not only once.
        observeLiveData(viewModel.currency, CurrencyIconBinder(binding))

        // The root of the inflated binding becomes this fragment's view.
        return binding.root
    }
}
