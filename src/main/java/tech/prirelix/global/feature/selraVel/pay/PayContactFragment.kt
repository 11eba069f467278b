package tech.prirelix.global.feature.selraVel.pay

import account.AccountSelection
import accountsdialog.AccountsViewModel
import accountsfactory.AccountsViewModelFactory
import amounts.AmountsAdapter
import app.analytics.screen.Screen2 as AnalyticsScreen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseBindingFragment
import callbacks.FragmentCallback
import app.camera.photo.FragmentClickListener
import com.google.common.collect.ImmutableMap
import contactpay.AmountChangedListener
import contactpay.PayContactEventObserver
import selravel.pay.PayContactFragmentArgs
import contactpay.PayContactStateObserver
import selravel.pay.PayContactSubmitViewModel
import selravel.pay.PayContactViewModel
import selravel.ContactPaymentParams
import selravel.SelraVelComponentImpl
import databinding.PaymentPayContactFragmentBinding
import details.ContactDetailsViewModel
import detailsfactory.ContactDetailsViewModelFactory
import detailsfactory.UnknownContactViewModelFactory
import di.ComponentHolder
import formatting.AmountFormatterFactory
import app.view.util.WindowInsetsUtils
import interactorfactory.PaymentInteractorFactory
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Objects
import javax.inject.Provider
import app.selravel.list.ContactListViewModel
import listfactory.ContactListViewModelFactory
import observers.FragmentEventObserver
import observers.FragmentValueObserver
import payfactory.PayContactViewModelFactory
import result.ContactTransferResultViewModel
import resultfactory.ContactTransferResultViewModelFactory
import results.ResultObserver
import submitfactory.PayContactSubmitViewModelFactory
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.presentation.ui.widget.amountpicker.PickerLayoutManager
import contact2.UnknownContactViewModel
import validation.CardValidatorFactory
import viewmodel.ViewModelFactory
import views.ViewUtils

class PayContactFragment :
    BaseBindingFragment<PayContactViewModel, PaymentPayContactFragmentBinding>(
        PayContactViewModel::class.java,
        R.layout.payment_pay_contact_fragment,
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_PAY

    /**
     * Throws IllegalArgumentException when the "contactId" key is absent, but a present key may
     * hold null; the check in onCreate turns that into an IllegalStateException.
     */
    private val contactId: ContactCustomerId? by lazy {
        val bundle = requireArguments()
        // The class loader is set so a Parcelable ContactCustomerId can be unmarshalled from the
        // bundle.
        bundle.classLoader = PayContactFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("contactId")) {
            throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
        }
        // Depends only on the type, so this either always or never throws for a given build.
        if (!Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) &&
            !Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)
        ) {
            throw UnsupportedOperationException(
                ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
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
    private val quaviVia: Boolean by lazy {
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
     * Lazy, so one instance outlives each view; onDestroyView detaches it so the next view can
     * attach it again.
     */
    val pickerLayoutManager: PickerLayoutManager by lazy {
        PickerLayoutManager(activity, 0, false).apply {
            ignoreTouches = true
            normalDistanceScaling = 0.6f
            selectedDistanceScaling = 0.2f
            normalAlpha = 1.0f
            selectedAlpha = 0.8f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.INSTANCE.appComponent()
        Objects.requireNonNull(appComponent)
        val paymentRepository = SelraVelComponentImpl.PaymentRepositoryProvider(appComponent)
        val dispatchers = SelraVelComponentImpl.DispatchersProvider(appComponent)
        val contactListFactory = ContactListViewModelFactory(paymentRepository, dispatchers, 3)
        val contactRepository = SelraVelComponentImpl.ContactRepositoryProvider(appComponent)
        val unknownContactFactory = UnknownContactViewModelFactory(contactRepository, dispatchers, 5)
        val accountRepository = SelraVelComponentImpl.AccountRepositoryProvider(appComponent)
        val amountFormatter = AmountFormatterFactory.InstanceHolder.INSTANCE
        val accountsFactory =
            AccountsViewModelFactory(paymentRepository, dispatchers, amountFormatter, accountRepository, 1)
        val customerRepository = SelraVelComponentImpl.CustomerRepositoryProvider(appComponent)
        val payContactFactory = PayContactViewModelFactory(paymentRepository, customerRepository, dispatchers, 1)
        val authRepository = SelraVelComponentImpl.AuthRepositoryProvider(appComponent)
        val settings = SelraVelComponentImpl.SettingsProvider(appComponent)
        val paymentInteractor = PaymentInteractorFactory(settings, 2)
        val resources = SelraVelComponentImpl.ResourcesProvider(appComponent)
        val cardValidator = CardValidatorFactory.InstanceHolder.INSTANCE
        val submitFactory = PayContactSubmitViewModelFactory(
            paymentRepository,
            dispatchers,
            authRepository,
            cardValidator,
            paymentInteractor,
            resources,
            2,
        )
        val contactDetailsFactory = ContactDetailsViewModelFactory(paymentRepository, dispatchers, 4)
        val resultFactory =
            ContactTransferResultViewModelFactory(accountRepository, paymentRepository, dispatchers, 3)
        val tracker = appComponent.analyticsTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        analyticsTracker = tracker
        // View model providers of the contact transfer screens
        val viewModels = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(7)
        viewModels.put(ContactListViewModel::class.java, contactListFactory)
        viewModels.put(UnknownContactViewModel::class.java, unknownContactFactory)
        viewModels.put(AccountsViewModel::class.java, accountsFactory)
        viewModels.put(PayContactViewModel::class.java, payContactFactory)
        viewModels.put(PayContactSubmitViewModel::class.java, submitFactory)
        viewModels.put(ContactDetailsViewModel::class.java, contactDetailsFactory)
        viewModels.put(ContactTransferResultViewModel::class.java, resultFactory)
        viewModelFactory = ViewModelFactory(viewModels.build())
        val navigator = appComponent.screenNavigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        screenNavigator = navigator
        // Dependencies above are assigned before super.onCreate so they are in place during base
        // creation.
        super.onCreate(savedInstanceState)
        // Forces the contactId argument to be read here, so a missing or null id fails at creation
        // rather than later in onViewCreated.
        check(contactId != null)
    }

    override fun applyInsets(view: View) {
        // Status and navigation bars pad the root, the keyboard height lifts the scroll view, and
        // returning CONSUMED stops the same insets reaching child views.
        WindowInsetsUtils.doOnApplyWindowInsets(view) { decorView, insets ->
            ViewUtils.setPaddingTop(decorView, WindowInsetsUtils.statusBarsTop(insets))
            ViewUtils.setPaddingBottom(decorView, WindowInsetsUtils.navigationBarsBottom(insets))
            ViewUtils.setMarginBottom(binding.scrollView, WindowInsetsUtils.imeBottom(insets))
            ViewUtils.setMarginTop(binding.toolbar, WindowInsetsUtils.statusBarsHeight(insets))
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onDestroyView() {
        // A layout manager can be attached to only one RecyclerView at a time, so the retained
        // picker must be released from the old list before a new view attaches it.
        binding.amountsList.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 9))
        binding.systemState.setupWith(
            binding.payAmountField,
            DecimalFormatSymbols.getInstance(Locale.getDefault()),
        )
        observeEvent(viewModel.paymentEvent, PayContactStateObserver(binding, this))
        observeEvent(viewModel.errorEvent, PayContactEventObserver(this))

        binding.payAmountField.setOnAmountChanged(AmountChangedListener(this))
        binding.payAmountField.setHintAmount(BigDecimal.ZERO)

        val adapter = AmountsAdapter(Int.MAX_VALUE)
        androidx.recyclerview.widget.s_2().a(binding.amountsList)
        binding.amountsList.layoutManager = pickerLayoutManager
        binding.amountsList.adapter = adapter
        pickerLayoutManager.onItemSelected = FragmentCallback(this, 4)

        // Arguments are pushed to the view model on every view creation, including after a
        // configuration change.
        viewModel.contactParams.m(
            ContactPaymentParams(
                contactId,
                quaviVia,
            ),
        )

        viewModel.selectedPosition.observe(viewLifecycleOwner, FragmentValueObserver(this, 11))

        viewModel.navigation.observe(viewLifecycleOwner, FragmentEventObserver(this, 8))

        val onAccountSelected = { selectedAccount: AccountSelection ->
            viewModel.selectAccount(selectedAccount.account)
        }
        // This is the entry current when the view is created; without one, no account result is
        // observed.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (backStackEntry != null) {
            val liveData: LiveData<AccountSelection> =
                backStackEntry.savedStateHandle.getLiveData("AccountsDialog.result.account")
            liveData.observe(viewLifecycleOwner, ResultObserver(onAccountSelected, liveData, 1))
        }
    }
}
