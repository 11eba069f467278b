/*
 * Drives a card top-up screen: it reads the card id, account id, amount and currency from the
 * fragment arguments and seeds them into CvvViewModel. It formats the second and third inputs with
 * grouping watchers and disables both. Status dialogs, payment results and 3DS verification events
 * from the view model are handled by separate lambdas. A result saved under "3DS_RESULT_EXTRA" is
 * passed to VerifyTopUpStatusReference. onCreate injects the component's dependencies and creates
 * the ThreeDsLauncher before the base onCreate runs.
 */
package tech.prirelix.global.feature.topUp.cvv

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import holder.AppComponentHolder
import app.ui.base.BaseBindingFragment
import feature.topup.cvv.focusFirstInput
import kotlinx.coroutines.launch
import android.text.TextWatcher
import cvv.CvvFragmentArgs
import feature.topup.cvv.CvvViewModel
import feature.topup.cvv.Launch3DSLambda
import feature.topup.cvv.ShowStatusDialogLambda
import feature.topup.cvv.ShowThreeDSDialogLambda
import feature.topup.cvv.VerifyTopUpStatusReference
import app.ui.binding4.BaseFormBinding
import app.fragment.observeSavedStateResult
import app.text.grouping.SlashGroupingWatcher
import app.text.grouping.SpaceGroupingWatcher
import module.FragmentModule
import java.math.BigDecimal
import java.util.Currency
import java.util.Objects
import tech.prirelix.global.R
import payment.judo.ThreeDsLauncher
import app.constants3.ComponentGraph as TopUpComponent

class CvvFragment :
    BaseBindingFragment<CvvViewModel, BaseFormBinding>(
        CvvViewModel::class.java,
        R.layout.top_up_cvv_fragment
    ) {

    override val screen: Screen = Screen.TOP_UP_DEBIT_CARD_CVV
    /**
     * Set in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: ThreeDsLauncher
    /**
     * Parses the arguments bundle on its own rather than reading args, so the bundle is parsed a
     * second time.
     */
    private val cardId by lazy { CvvFragmentArgs.fromBundle(requireArguments()).cardId }
    private val cardTitle by lazy { args.accountId }
    private val amountValue: BigDecimal by lazy { BigDecimal(args.amount) }
    /**
     * Throws IllegalArgumentException on first access if args.currency is not a currency that
     * Currency supports.
     */
    private val currency by lazy { Currency.getInstance(args.currency) }
    /**
     * Declared after the lazies that read it; this works because each lazy runs on first access,
     * after construction, not in declaration order.
     */
    private val args: CvvFragmentArgs by lazy { CvvFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up component and injects the base fragment's dependencies
        val appComponent = AppComponentHolder.appComponent()
        Objects.requireNonNull(appComponent)
        val fragmentModule = FragmentModule(this)
        val component = TopUpComponent(fragmentModule, appComponent)
        val tracker = component.appComponent.screenTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        screenTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.appComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        helper = ThreeDsLauncher()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            this.viewModel = this@CvvFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { goBack() }
            // Focus is requested in a coroutine on the fragment's lifecycleScope, not on the
            // view's lifecycle scope.
            this@CvvFragment.lifecycleScope.launch { binding.focusFirstInput() }
            this@CvvFragment.viewModel.paymentReference.setValue(cardTitle)
            // First access of amountValue and currency, so invalid amount or currency arguments
            // fail here.
            this@CvvFragment.viewModel.topUpAmount.setValue(tech.prirelix.global.domain.entity.money.Amount(
                amountValue,
                currency
            ))
            this@CvvFragment.viewModel.cardId.setValue(cardId)
            val dateInputEdit = secondInput
            // The same empty list is given to both watchers as their collection of disabled masks.
            val disabledMasks = emptyList<TextWatcher>()
            dateInputEdit.addTextChangedListener(SlashGroupingWatcher(dateInputEdit, disabledMasks))
            val cvvInputEdit = thirdInput
            cvvInputEdit.addTextChangedListener(SpaceGroupingWatcher(cvvInputEdit, disabledMasks))
            titleView.setText(R.string.topUp_label_cardReusedDescription)
            // Both inputs are disabled only after their watchers are attached.
            cvvInputEdit.isEnabled = false
            dateInputEdit.isEnabled = false
            observeData(this@CvvFragment.viewModel.statusDialog, ShowStatusDialogLambda(this@CvvFragment))
            observeData(this@CvvFragment.viewModel.paymentResult, Launch3DSLambda(this@CvvFragment))
            observeData(this@CvvFragment.viewModel.threeDSVerificationEvent, ShowThreeDSDialogLambda(this@CvvFragment))
            // Whatever result is saved under "3DS_RESULT_EXTRA" is handed to
            // VerifyTopUpStatusReference, which is bound to the view model.
            this@CvvFragment.observeSavedStateResult("3DS_RESULT_EXTRA", VerifyTopUpStatusReference(this@CvvFragment.viewModel))
        }
    }
}
