/*
 * Runs the debit-card top-up screen for one account. It reads a required "accountId" argument,
 * fills the base fragment's injected fields from the top-up dependency graph in onCreate, and
 * passes the id to the view model as its token. Once the view exists, it binds the layout to the
 * view model, attaches text watchers to the expiry and CVV fields, and sends each view-model
 * result stream to its own handler. A result that a later screen saves under "3DS_RESULT_EXTRA" is
 * passed back into the view model through VerifyCardStatusReference.
 */
package tech.prirelix.global.feature.topUp.debit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding4.CardDetailsBaseBinding
import debitcard.DebitCardArgs
import app.topup.debit.DebitCardViewModel
import app.topup.debit.FocusFieldHandler
import app.topup.debit.InitUiSuspendLambda
import app.topup.debit.SetResultReference
import app.topup.debit.StatusDialogHandler
import app.topup.debit.ThreeDSVerificationHandler
import app.topup.debit.VerifyCardStatusReference
import app.fragment.observeSavedStateResult
import kotlinx.coroutines.launch
import app.text.grouping.SlashGroupingWatcher
import app.text.grouping.SpaceGroupingWatcher
import tech.prirelix.global.R
import app.constants3.ComponentGraph as TopUpComponent
import app.wrap.SavedStateHolder
import java.util.Objects

class DebitCardFragment : BaseBindingFragment<DebitCardViewModel, CardDetailsBaseBinding>(
    DebitCardViewModel::class.java,
    R.layout.top_up_debit_card_fragment
) {

    // Navigation arguments read from the fragment's bundle
    private val args by lazy {
        val bundle = requireArguments()
        // The bundle's class loader is set before the lookup so that its contents unmarshal with
        // the args class's loader. A missing key fails at once, so this screen cannot run without
        // an account id.
        if (!bundle.apply { classLoader = DebitCardArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        // The key can be present and still hold null. That case is rejected separately from a
        // missing key.
        val accountId = bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        // This is built lazily on first access, which is the token assignment in onCreate, so bad
        // arguments throw during creation.
        DebitCardArgs(accountId)
    }

    override val screen: Screen = Screen.TOP_UP_DEBIT_CARD


    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up dependency graph and injects the base fragment's fields
        val appComponent = MainApplication.component
        // This fails fast when the application graph has not been built yet.
        Objects.requireNonNull(appComponent)
        val component = TopUpComponent(SavedStateHolder(this), appComponent, null)
        // All three injected fields are assigned before super.onCreate, so they are already set
        // when the base class's own creation code runs.
        listenerRegistry = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.createServiceRegistry()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.componentFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, and it is also the first read of args, which triggers
        // the argument checks.
        viewModel.token = args.accountId
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener { goBack() }
        // The UI setup runs as a coroutine in the fragment's lifecycle scope, so it is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch { InitUiSuspendLambda(binding).invoke(this) }

        // Each input field gets its own grouping watcher. Both watchers receive an empty list.
        binding.cardDateLayout.addTextChangedListener(
            SlashGroupingWatcher(
                binding.cardDateLayout,
                emptyList()
            )
        )
        binding.cvvLayout.addTextChangedListener(
            SpaceGroupingWatcher(binding.cvvLayout, emptyList())
        )
        // Each stream is paired with a handler built around this fragment. The focus handler also
        // gets the binding so it can reach the input views.
        observeData(viewModel.debitCardResult, SetResultReference(this))
        observeData(viewModel.focusFieldResult, FocusFieldHandler(this, binding))
        observeData(viewModel.threeDSVerificationResult, ThreeDSVerificationHandler(this))
        observeData(viewModel.statusDialogResult, StatusDialogHandler(this))

        // This picks up the verification outcome that another screen writes to saved state under
        // this key.
        observeSavedStateResult("3DS_RESULT_EXTRA", VerifyCardStatusReference(viewModel))
    }
}
