/*
 * Shows the confirmation screen for paying a beneficiary and connects it to
 * PayBeneficiaryConfirmViewModel. onCreate fills in the base fragment's tracker, view model
 * factory and presenters from a payment component, calls the base onCreate, then copies the
 * navigation arguments into the view model's holders. onViewCreated binds the layout to the view
 * model, attaches the beneficiary fields adapter and toolbar listeners, and registers observers
 * for sending the payment, loading, button state and fetching the beneficiary. A result stored
 * under "auth_identity" in this destination's saved state is handed to AuthIdentityListener.
 */
package tech.prirelix.global.feature.payment.bank.pay.confirm

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import appbar.liftOnScrollWith
import auth.AuthIdentityObserver
import base.BaseFragment
import beneficiary.BeneficiaryFieldsAdapter
import core.AppComponent
import databinding.PaymentPayBeneficiaryConfirmFragmentBinding
import injection.AppComponentHolder
import observers.ButtonStateObserver
import payconfirm.AuthIdentityListener
import payconfirm.GetBeneficiaryActionObserver
import payconfirm.LoaderObserver
import payconfirm.PayBeneficiaryConfirmFragmentArgs
import payconfirm.PayBeneficiaryConfirmViewModel
import payconfirm.SendPaymentActionObserver
import paymentdi.PaymentComponentFactory
import tech.prirelix.global.R
import toolbar.NavigateUpListener
import java.util.Objects

class PayBeneficiaryConfirmFragment : BaseFragment<PayBeneficiaryConfirmViewModel, PaymentPayBeneficiaryConfirmFragmentBinding>(
    PayBeneficiaryConfirmViewModel::class.java,
    R.layout.payment_pay_beneficiary_confirm_fragment,
) {

    override val screen: Screen = Screen.PAYMENT_PAY_BENEFICIARY_CONFIRM

    /**
     * Parsed on first access from the fragment arguments; requireArguments throws
     * IllegalStateException when the fragment has none.
     */
    val args: PayBeneficiaryConfirmFragmentArgs by lazy {
        PayBeneficiaryConfirmFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Created once in onCreate and reused each time the view is recreated; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var beneficiaryFieldsAdapter: BeneficiaryFieldsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies of the base fragment.
        val appComponent = AppComponentHolder.component()
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // Each dependency is assigned before super.onCreate, so it is already set when the base
        // onCreate runs; requireNonNull throws NullPointerException with the given message if the
        // component returns null.
        tracker = Objects.requireNonNull(
            component.appComponent.tracker(),
            "Cannot return null from a non-@Nullable component method",
        )
        viewModelFactory = component.viewModelFactory()
        errorPresenter = Objects.requireNonNull(
            component.appComponent.errorPresenter(),
            "Cannot return null from a non-@Nullable component method",
        )
        dialogPresenter = Objects.requireNonNull(
            component.appComponent.dialogPresenter(),
            "Cannot return null from a non-@Nullable component method",
        )
        beneficiaryFieldsAdapter = BeneficiaryFieldsAdapter()
        super.onCreate(savedInstanceState)

        // The view model is read only after super.onCreate. The arguments are written again every
        // time the fragment is created, including after recreation.
        viewModel.beneficiaryId.value = args.beneficiaryId
        viewModel.quoteId.value = args.quoteId
        viewModel.paymentType.value = args.paymentType
        viewModel.quoteSourceType.value = args.quoteSourceType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding!!

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.liftOnScrollWith(binding.scrollView)

        binding.fields.adapter = beneficiaryFieldsAdapter

        binding.toolbar.setNavigationOnClickListener(NavigateUpListener(this))
        binding.toolbar.setOnMenuItemClickListener(this)

        observe(viewModel.sendPaymentVmAction, SendPaymentActionObserver(this))
        observe(viewModel.loader, LoaderObserver(this))
        viewModel.buttonState.observe(viewLifecycleOwner, ButtonStateObserver(this))

        // Delivers the identity confirmation result left in this destination's saved state.
        val authIdentityListener = AuthIdentityListener(this)
        // If there is no current back stack entry, no identity listener is registered and the
        // result is not delivered.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Any>("auth_identity")
                .observe(viewLifecycleOwner, AuthIdentityObserver(entry, authIdentityListener))
        }

        observe(viewModel.getBeneficiaryVmAction, GetBeneficiaryActionObserver(this))
    }
}
