/*
 * Backs the account-close sheet: onCreate assigns factories from AccountComponent before the base
 * creation step, and onCreateView inflates a data-bound layout, writes the required accountId
 * argument into the view model and routes three view model events to handler objects built with
 * this fragment. The view model comes from the current navigation back stack entry's store, so its
 * lifetime follows that entry instead of this fragment.
 */
package tech.prirelix.global.feature.account.account.close

import accountclose.AccountCloseArgs
import app.account.close.AccountCloseViewModel
import app.account.close.CloseAccountAction
import app.account.close.ShowCloseConfirmDialog
import app.account.close.ShowCloseWarningDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import component.AccountComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding7.AccountCloseBottomSheetBinding
import tech.prirelix.global.R
import java.util.Objects

class AccountCloseBottomSheetDialog: BaseViewModelFragment<AccountCloseViewModel>(closeVMClass) {

    /**
     * Evaluated once on first read in onCreateView, so a missing key or a null value throws
     * IllegalArgumentException there rather than at construction.
     */
    private val accountId by lazy {
        val bundle = requireArguments()
        bundle.classLoader = AccountCloseArgs::class.java.classLoader
        if (!bundle.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
    }

    companion object {
        private val closeVMClass = AccountCloseViewModel::class.java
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
        // Both factories are set before super.onCreate, so they are already in place when the base
        // class runs its own creation step.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate data binding
        val binding = DataBindingUtil.inflate<AccountCloseBottomSheetBinding>(inflater, R.layout.account_close_bottom_sheet, container, false).apply {
            // cancel the dialog when touched outside of it
            requireDialog().setCanceledOnTouchOutside(true)

            /* --- viewModel bind to the layout --- */
            setViewModel(this@AccountCloseBottomSheetDialog.viewModel)
            // Using the view's lifecycle stops bound LiveData from updating the layout once the
            // view is destroyed, even if the fragment instance survives.
            lifecycleOwner = getViewLifecycleOwner()
        }

        // assign account id to view model live data
        viewModel.accountIdLiveData.setValue(accountId)

        /* --- observe view model's live data --- */
        observeLiveData(viewModel.closeEvent, CloseAccountAction(this@AccountCloseBottomSheetDialog))
        // Each event goes to its own handler object, constructed with this fragment so it can act
        // on it when the event fires.
        observeLiveData(viewModel.navigationEvent, ShowCloseWarningDialog(this@AccountCloseBottomSheetDialog))
        observeLiveData(viewModel.confirmEvent, ShowCloseConfirmDialog(this@AccountCloseBottomSheetDialog))

        return binding.root
    }

    // the view model lives in the view model store of the navigation back stack entry
    override fun createViewModel(): AccountCloseViewModel {
        // !! throws NullPointerException when the nav controller has no current entry; repeated
        // calls against the same entry return the same view model instance.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        // Relies on viewModelFactory having been assigned in onCreate, so this must not run before
        // that.
        val factory = viewModelFactory
        return ViewModelProvider(backStackEntry.viewModelStore, factory).get(AccountCloseViewModel::class.java)
    }
}
