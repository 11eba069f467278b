/*
 * Shows manual bank-transfer details for one account. onCreate fills the base fragment's injected
 * fields from the top-up graph. onViewCreated binds the view model, puts the account id into
 * accountTitle, and wires tab selection, account details, copy requests and the copied message to
 * their handlers. Because accountId is lazy and first read in onViewCreated, a missing or null
 * argument throws when the view is created, not during onCreate.
 */
package tech.prirelix.global.feature.topUp.manual

import android.os.Bundle
import android.view.View
import accounts.AccountDetailsObserver
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding4.MainTabsBaseBinding
import app.ui.observers.ChangeObserver
import tech.prirelix.global.R
import app.constants3.ComponentGraph as TopUpComponent
import feature.topup.transfer.BankTransferViewModel
import feature.topup.transfer.CopyAccountLambda
import transfer.ManualBankTransferArgs
import feature.topup.transfer.TabSelectionListener
import app.wrap.SavedStateHolder
import java.util.Objects

class ManualBankTransferFragment : BaseBindingFragment<BankTransferViewModel, MainTabsBaseBinding>(
    BankTransferViewModel::class.java,
    R.layout.top_up_manually_fragment
) {

    // Account id read from the fragment's navigation arguments
    private val accountId: String by lazy {
        val bundle = requireArguments()
        // The class loader is set before containsKey, and an absent key throws before any value is
        // read.
        if (!bundle.apply { classLoader = ManualBankTransferArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but holds null is rejected here.
        bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
    }

    override val screen: Screen = Screen.TOP_UP_MANUAL_BANK_TRANSFER


    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up dependency graph and injects the base fragment's fields
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = TopUpComponent(SavedStateHolder(this), appComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The view-model factory and the other fields are set before super.onCreate runs.
        viewModelFactory = component.createServiceRegistry()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.componentFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // This is the first read of accountId, so the argument checks happen here.
        viewModel.accountTitle.setValue(accountId)
        binding.toolbar.setNavigationOnClickListener { goBack() }
        // The tab listener receives the fragment and the binding so it can act on the tab views.
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectionListener(
                this, binding
            )
        )
        // These observers use the view's lifecycle owner, so they detach when the view is
        // destroyed and are added again for each new view.
        viewModel.accountDetails.observe(viewLifecycleOwner,
            AccountDetailsObserver(this, binding, 1)
        )
        viewModel.copyRequests.observe(viewLifecycleOwner,
            ChangeObserver(this, 9)
        )
        // The copied-message stream goes through observeData, unlike the two direct observe calls
        // above it.
        observeData(viewModel.copiedMessage, CopyAccountLambda(this))

    }
}
