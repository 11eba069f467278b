/*
 * Runs the submit step of paying a contact. It reads a required, non-null PaymentData and an
 * optional quaviVia flag from the arguments. It gives these to the view model together with
 * whether READ_CONTACTS is granted. It then reacts to the view model's events: result dialogs
 * through show with PaymentListNavigator, top-up and confirm navigation, and keyboard hiding. When
 * an AuthIdentity arrives under "auth_identity" in the back stack entry's saved state, the payment
 * is confirmed with that identity's identifier. The confirmation runs in viewModelScope, with
 * progress reporting and SubmitErrorHandler handling errors. onCreate assigns the tracker, the
 * view model factory and the navigator before super.onCreate.
 */
package tech.prirelix.global.feature.selraVel.pay

import app.analytics.screen.Screen as AnalyticsScreen
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import auth.AuthIdentity
import navresult.ResultObserver as AuthResultObserver
import app.camera.photo.FragmentClickListener as BackClickListener
import app.ui.base.BaseBindingFragment
import contactpay.ConfirmPaymentAction
import selravel.pay.PayContactSubmitFragmentArgs
import selravel.pay.PayContactSubmitViewModel
import contactpay.SubmitErrorHandler
import app.contact.ComponentImpl as SelraVelComponentImpl
import app.ui.binding8.PaymentPayContactSubmitFragmentBinding
import injection.ComponentHolder
import app.dialog.ui.PaymentResultState
import app.dialog.ui.show
import filters.AmountInputFilter
import app.view.util.WindowInsetsUtils
import java.io.Serializable
import java.util.Objects
import app.fragment.FragmentHelper as KeyboardUtils
import submitobservers.CardErrorObserver
import submitobservers.NavigationObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.PaymentData
import views.ViewUtils

class PayContactSubmitFragment :
    BaseBindingFragment<PayContactSubmitViewModel, PaymentPayContactSubmitFragmentBinding>(
        PayContactSubmitViewModel::class.java,
        R.layout.payment_pay_contact_submit_fragment,
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_PAY_SUBMIT

    /**
     * Validated on first read. A missing "paymentData" key and a null value each throw
     * IllegalArgumentException with their own message. The class loader is set first so
     * PaymentData can be unparcelled.
     */
    private val paymentData: PaymentData by lazy {
        val bundle = requireArguments()
        bundle.classLoader = PayContactSubmitFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("paymentData")) {
            throw IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PaymentData::class.java) &&
            !Serializable::class.java.isAssignableFrom(PaymentData::class.java)
        ) {
            throw UnsupportedOperationException(
                PaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // A stored value of another type would throw ClassCastException at this cast.
        val data = bundle.get("paymentData") as PaymentData?
            ?: throw IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.")
        if (bundle.containsKey("quaviVia")) {
            bundle.getBoolean("quaviVia")
        }
        data
    }

    /**
     * Validates paymentData again so either property can be read first; a missing "quaviVia" key
     * means false.
     */
    private val quaviVia: Boolean by lazy {
        val bundle = requireArguments()
        bundle.classLoader = PayContactSubmitFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("paymentData")) {
            throw IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PaymentData::class.java) &&
            !Serializable::class.java.isAssignableFrom(PaymentData::class.java)
        ) {
            throw UnsupportedOperationException(
                PaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // The same null rule as paymentData, so a null value fails here if this property is read
        // first.
        if (bundle.get("paymentData") as PaymentData? == null) {
            throw IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.")
        }
        if (bundle.containsKey("quaviVia")) bundle.getBoolean("quaviVia") else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.component()
        Objects.requireNonNull(appComponent)
        // The contact screens' component supplies the factory. Tracker, factory and navigator are
        // all assigned before super.onCreate, and a null tracker or navigator throws
        // NullPointerException.
        val component = SelraVelComponentImpl(appComponent, null)
        val tracker = component.appComponent.analyticsTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        analyticsTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val navigator = component.appComponent.screenNavigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        screenNavigator = navigator
        super.onCreate(savedInstanceState)
    }

    /**
     * Pads the root by the status bar top and navigation bar bottom. It lifts content by the
     * keyboard height and pushes the toolbar below the status bar. Returning CONSUMED stops the
     * insets there.
     */
    override fun applyInsets(view: View) {
        WindowInsetsUtils.doOnApplyWindowInsets(view) { view, insets ->
            ViewUtils.setPaddingTop(view, WindowInsetsUtils.statusBarsTop(insets))
            ViewUtils.setPaddingBottom(view, WindowInsetsUtils.navigationBarsBottom(insets))
            ViewUtils.setMarginBottom(binding.content, WindowInsetsUtils.imeBottom(insets))
            ViewUtils.setMarginTop(binding.toolbar, WindowInsetsUtils.statusBarsHeight(insets))
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this, 12))
        // Both lazy arguments are first read here, so any argument error is thrown from
        // onViewCreated.
        viewModel.quaviVia.setValue(quaviVia)
        viewModel.paymentDataState.setValue(paymentData)
        // The contact is loaded with its saved details only while the contacts may be read.
        viewModel.hasPermission.setValue(
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
        )
        // Each PaymentResultState is shown as a dialog. PaymentListNavigator is the callback:
        // after a success it pops back past the payment list destination, and after a failure it
        // does nothing.
        observeEvent(viewModel.uiState) { event: PaymentResultState ->
            show(
                this,
                event.resultModel,
                PaymentListNavigator(event, this),
            )
        }

        // Top-up and confirm navigation events are handled by observers that hold this fragment.
        viewModel.navigateToTopUp.observe(viewLifecycleOwner, CardErrorObserver(this, 6))

        viewModel.navigateToConfirm.observe(viewLifecycleOwner, NavigationObserver(this, 5))

        // Hides the soft keyboard for the whole activity, not only for this fragment's input.
        observeEvent(viewModel.hideKeyboard) {
            KeyboardUtils.hideKeyboard(requireActivity())
        }

        // Starts the confirmation with the identity's identifier. Because the work runs in
        // viewModelScope, it is cancelled when the view model is cleared. Errors go to
        // SubmitErrorHandler, and viewModel.progress is passed along for progress reporting.
        val onIdentityReceived = { identity: AuthIdentity ->
            val viewModel = this.viewModel
            val identityId = identity.identifier
            viewModel.launch(
                viewModel.viewModelScope,
                viewModel.progress,
                false,
                SubmitErrorHandler(viewModel),
                null,
                null,
                ConfirmPaymentAction(viewModel, identityId, null),
            )
        }
        // With no current back stack entry, the authentication result is never observed and the
        // payment is not confirmed from here.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (backStackEntry != null) {
            backStackEntry.savedStateHandle.getLiveData<AuthIdentity>("auth_identity")
                .observe(viewLifecycleOwner, AuthResultObserver(backStackEntry, onIdentityReceived))
        }

        // Appends AmountInputFilter to the existing filters instead of replacing them, so filters
        // already set on the field stay in effect.
        binding.amount.filters = binding.amount.filters + AmountInputFilter()
    }
}
