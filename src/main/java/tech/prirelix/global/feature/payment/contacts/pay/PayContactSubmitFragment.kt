/*
 * The last step of paying a contact. It copies the payment data and the quaviVia flag from the
 * navigation arguments into the view model. It then turns view-model events into navigation to an
 * insufficient-funds screen, three dialogs and keyboard hiding. When the authentication screen
 * returns an identity through the saved state handle, it starts a request in the view model's
 * scope that submits that identity and reports failures through SubmitErrorHandler.
 */
package tech.prirelix.global.feature.payment.contacts.pay

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.AppComponent
import auth.AuthIdentity
import base.BaseFragment
import core.Injector
import core.doOnApplyWindowInsets
import core.leftInset
import core.rightInset
import core.topInset
import databinding.PaymentPayContactSubmitFragmentBinding
import di.PaymentComponents
import inputfilter.ReferenceInputFilter
import keyboard.hideKeyboard
import app.fragment.navigateSafely
import navresult.BackStackResultObserver
import padding.systemWindowPaddingBottom
import padding.systemWindowPaddingLeft
import padding.systemWindowPaddingRight
import padding.systemWindowPaddingTop
import paycontact.AuthIdentitySubmission
import paycontact.PayContactSubmitFragmentArgs
import paycontact.PayContactSubmitViewModel
import paycontact.SubmitDialogAction
import paycontact.SubmitErrorHandler
import tech.prirelix.global.R
import toolbar.NavigateBackListener
import java.util.Objects

class PayContactSubmitFragment :
	BaseFragment<PayContactSubmitViewModel, PaymentPayContactSubmitFragmentBinding>(
		PayContactSubmitViewModel::class.java,
		R.layout.payment_pay_contact_submit_fragment
	) {
	override val screen: Screen = Screen.PAYMENT_PAY_SUBMIT

	/**
	 * Each lazy parses the arguments bundle on its own through the generated fromBundle, which
	 * throws when a required argument is missing.
	 */
	val paymentData = lazy {
		PayContactSubmitFragmentArgs.fromBundle(requireArguments()).paymentData
	}
	val quaviViaArg = lazy {
		PayContactSubmitFragmentArgs.fromBundle(requireArguments()).quaviVia
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		val appComponent = Injector.appComponent()
		val component = PaymentComponents.create(appComponent, AppComponent::class.java, appComponent, null)
		config = Objects.requireNonNull(
			component.appComponent.config(),
			"Cannot return null from a non-@Nullable component method"
		)
		viewModelFactory = component.viewModelFactory()
		screenTracker = Objects.requireNonNull(
			component.appComponent.screenTracker(),
			"Cannot return null from a non-@Nullable component method"
		)
		purchaseTracker = Objects.requireNonNull(
			component.appComponent.purchaseTracker(),
			"Cannot return null from a non-@Nullable component method"
		)
		// The injected fields must be set before the base onCreate, as in the other payment
		// screens.
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(requestBinding()) {
			lifecycleOwner = viewLifecycleOwner
			viewModel = viewState
			toolbar.setNavigationOnClickListener(NavigateBackListener(this@PayContactSubmitFragment))
			toolbar.setOnMenuItemClickListener(this@PayContactSubmitFragment)
		}
		// Both values are pushed on every view creation, so a recreated view shows the same
		// payment.
		viewState.quaviVia.value = quaviViaArg.value
		viewState.payment.value = paymentData.value
		// navigateSafely is used for the action-only destination rather than calling the
		// controller directly.
		observe(viewState.toInsufficientFunds) { _: Unit ->
			navigateSafely(ActionOnlyNavDirections(R.id.toInsufficientFunds))
		}
		// One SubmitDialogAction class serves the three dialogs, selected by the integer 0, 1 or
		// 2.
		viewState.toDenominationSelectionDialog.observe(viewLifecycleOwner, SubmitDialogAction(this, 0))
		viewState.toDateTimePickerDialog.observe(viewLifecycleOwner, SubmitDialogAction(this, 1))
		viewState.toPayeeSelectionDialog.observe(viewLifecycleOwner, SubmitDialogAction(this, 2))
		observe(viewState.toHideKeyboard) { _: Unit ->
			hideKeyboard(requireActivity())
		}

		// Identity confirmed by the authentication screen comes back through the saved state handle.
		val onAuthIdentity: (AuthIdentity) -> Unit = { identity ->
			val viewModel = viewState
			val identityId = identity.id
			with(viewModel) {
				// The request reports progress through contentState. AuthIdentitySubmission
				// receives the view model, the confirmed identity's id and a null third argument.
				viewModelScope.launchRequest(
					contentState,
					onError = SubmitErrorHandler(viewModel),
					block = AuthIdentitySubmission(viewModel, identityId, null)
				)
			}
		}
		val entry = NavHostFragment.findNavController(this).currentBackStackEntry
		// Without a current back stack entry no observer is registered, and an identity returned
		// by the authentication screen is then not submitted.
		if (entry != null) {
			entry.savedStateHandle
				.getLiveData<AuthIdentity>("auth_identity")
				.observe(viewLifecycleOwner, BackStackResultObserver(entry, onAuthIdentity))
		}
		// The reference filter is appended to the field's existing filters, so any set in the
		// layout still apply.
		requestBinding().referenceEt.filters =
			requestBinding().referenceEt.filters + ReferenceInputFilter()
	}

	override fun applyInsets(view: View) {
		view.doOnApplyWindowInsets { v, insets ->
			v.systemWindowPaddingLeft(insets.leftInset)
			v.systemWindowPaddingRight(insets.rightInset)
			// The bottom padding is read from the system-bar insets of a WindowInsetsCompat built
			// from the callback's insets, not from the bottomInset helper used for the other
			// sides.
			requestBinding().contentSl.systemWindowPaddingBottom(
				WindowInsetsCompat(insets)
					.getInsets(WindowInsetsCompat.Type.systemBars())
					.bottom
			)
			requestBinding().toolbar.systemWindowPaddingTop(insets.topInset)
			WindowInsetsCompat.CONSUMED
		}
	}
}
