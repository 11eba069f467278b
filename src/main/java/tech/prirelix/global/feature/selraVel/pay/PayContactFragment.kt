/*
 * Runs the amount entry step of paying a contact. It reads a required contactId and an optional
 * quaviVia flag from the arguments and gives them to the view model as ContactPaymentParams. It
 * also wires the numeric keyboard, the amount field and a snapping horizontal amount picker to
 * that view model. onCreate assigns the tracker, the view model factory and the navigator before
 * super.onCreate, then requires a non-null contactId. onViewCreated observes payment data, errors,
 * the entered amount and navigation events. It also watches the back stack entry's saved state for
 * an account picked under "AccountsDialog.result.account", which it forwards to updatePayment.
 */
package tech.prirelix.global.feature.selraVel.pay

import app.account.result.AccountResult as AccountSelection
import amounts.AmountsAdapter
import app.analytics.screen.Screen as AnalyticsScreen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseBindingFragment
import listener.CashbackBalanceBinding
import selravel.pay.PayBalanceUpdateAction as AmountChangedListener
import contactpay.PayContactEventObserver
import selravel.pay.PayContactFragmentArgs
import contactpay.PayContactStateObserver
import selravel.pay.PayContactViewModel
import app.contact.ContactDataRequest as ContactPaymentParams
import app.contact.ComponentImpl as SelraVelComponentImpl
import app.ui.binding8.AmountInputBinding as PaymentPayContactFragmentBinding
import injection.ComponentHolder
import app.view.util.WindowInsetsUtils
import accountresult.BankTransferCurrencyObserver
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Objects
import selravel.pay.PayAmountChangedAction
import observers.FragmentEventObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.presentation.ui.widget.amountpicker.PickerLayoutManager
import views.ViewUtils

class PayContactFragment :
    BaseBindingFragment<PayContactViewModel, PaymentPayContactFragmentBinding>(
        PayContactViewModel::class.java,
        R.layout.payment_pay_contact_fragment,
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_PAY

    /**
     * Validated on first read. A missing "contactId" key throws IllegalArgumentException. A key
     * that is present with a null value yields null, and the check in onCreate turns that into
     * IllegalStateException.
     */
    private val contactId: ContactCustomerId? by lazy {
        val bundle = requireArguments()
        // The class loader must be set before get, so the bundle can unparcel ContactCustomerId.
        bundle.classLoader = PayContactFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("contactId")) {
            throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
        }
        // A runtime guard: a type that is neither Parcelable nor Serializable could not have been
        // stored in the bundle.
        if (!Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) &&
            !Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)
        ) {
            throw UnsupportedOperationException(
                ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // A stored value of another type would throw ClassCastException at this cast.
        val id = bundle.get("contactId") as ContactCustomerId?
        if (bundle.containsKey("quaviVia")) {
            bundle.getBoolean("quaviVia")
        }
        id
    }

    /**
     * Repeats the contactId validation so that reading either property first rejects bad arguments
     * the same way. A missing "quaviVia" key means false.
     */
    val quaviVia: Boolean by lazy {
        val bundle = requireArguments()
        bundle.classLoader = PayContactFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("contactId")) {
            throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) &&
            !Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)
        ) {
            throw UnsupportedOperationException(
                ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        bundle.get("contactId") as ContactCustomerId?
        if (bundle.containsKey("quaviVia")) bundle.getBoolean("quaviVia") else false
    }

    /**
     * Lazy, so requireContext is first called from onViewCreated, when the fragment is attached.
     * The same instance is reused each time the view is recreated.
     */
    val pickerLayoutManager: PickerLayoutManager by lazy {
        PickerLayoutManager(requireContext(), 0, false).apply {
            ignoreTouches = true
            normalDistanceScaling = 0.6f
            selectedDistanceScaling = 0.2f
            normalAlpha = 1.0f
            selectedAlpha = 0.8f
        }
    }

    /**
     * Every field assigned here is set before super.onCreate runs. A null tracker or navigator
     * throws NullPointerException with the given message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.component()
        Objects.requireNonNull(appComponent)
        // The contact screens' component supplies the view model factory; tracker, factory and
        // navigator are all assigned before super.onCreate.
        val component = SelraVelComponentImpl(appComponent, null)
        val tracker = component.appComponent.analyticsTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        analyticsTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val navigator = component.appComponent.screenNavigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        screenNavigator = navigator
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and fails with IllegalStateException when the contactId
        // argument was passed as null.
        check(contactId != null)
    }

    /**
     * Pads the root by the status bar top and navigation bar bottom. It moves rootLayout up by the
     * keyboard height and pushes the toolbar below the status bar. Returning CONSUMED keeps the
     * insets from reaching child views.
     */
    override fun applyInsets(view: View) {
        WindowInsetsUtils.doOnApplyWindowInsets(view) { decorView, insets ->
            ViewUtils.setPaddingTop(decorView, WindowInsetsUtils.statusBarsTop(insets))
            ViewUtils.setPaddingBottom(decorView, WindowInsetsUtils.navigationBarsBottom(insets))
            ViewUtils.setMarginBottom(binding.rootLayout, WindowInsetsUtils.imeBottom(insets))
            ViewUtils.setMarginTop(binding.toolbar, WindowInsetsUtils.statusBarsHeight(insets))
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onDestroyView() {
        // A RecyclerView LayoutManager can belong to only one RecyclerView. Detaching it lets the
        // lazily kept pickerLayoutManager attach to the recreated view's list.
        binding.amountPickerRv.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        // Uses the default locale's decimal symbols, so the keyboard's separator matches the
        // user's locale, for example a comma where the locale uses one.
        binding.numericKeyboard.bindInput(
            binding.amountEt,
            DecimalFormatSymbols.getInstance(Locale.getDefault()),
        )
        observeEvent(viewModel.paymentDataEvent, PayContactStateObserver(binding, this))
        observeEvent(viewModel.errorEvent, PayContactEventObserver(this))

        binding.amountEt.onAmountChanged = AmountChangedListener(this)
        binding.amountEt.setHintAmount(BigDecimal.ZERO)

        val adapter = AmountsAdapter(Int.MAX_VALUE)
        // LinearSnapHelper settles a scroll so that the nearest item is centred in the picker.
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(binding.amountPickerRv)
        binding.amountPickerRv.layoutManager = pickerLayoutManager
        binding.amountPickerRv.adapter = adapter
        // Selections in the picker are reported to CashbackBalanceBinding, which holds this
        // fragment.
        pickerLayoutManager.selectionListener = CashbackBalanceBinding(this)

        // contactId was checked non-null in onCreate, so the !! holds here. Setting contactState
        // hands the contact and quaviVia flag to the view model.
        viewModel.contactState.setValue(
            ContactPaymentParams(
                contactId!!,
                quaviVia,
            ),
        )

        observeData(viewModel.enteredAmount, PayAmountChangedAction(binding, this))

        viewModel.navigationEvent.observe(viewLifecycleOwner, FragmentEventObserver(this, 8))

        // Receives the account chosen in the accounts dialog and recalculates the payment for it.
        val onAccountSelected = { selectedAccount: AccountSelection ->
            viewModel.updatePayment(selectedAccount.account)
        }
        // With no current back stack entry, no account result is observed.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (backStackEntry != null) {
            // Read as Any. BankTransferCurrencyObserver receives both the callback and this
            // LiveData.
            val liveData = backStackEntry.savedStateHandle.getLiveData<Any>("AccountsDialog.result.account")
            liveData.observe(viewLifecycleOwner, BankTransferCurrencyObserver(onAccountSelected, liveData))
        }
    }
}
