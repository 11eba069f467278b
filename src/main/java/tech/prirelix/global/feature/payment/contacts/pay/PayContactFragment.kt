/*
 * Lets the user pay a contact. It reads a contact id and a quaviVia flag from the arguments and
 * hands them to the view model as PayByContact. It also wires a custom amount keyboard, a
 * horizontal snapping amount picker, and dialogs for choosing the account and the amount. An
 * account chosen in the account dialog comes back as a LiveData result and goes to selectAccount.
 * The picker's layout manager is created once per fragment and is detached in onDestroyView so it
 * can be attached to the next view.
 */
package tech.prirelix.global.feature.payment.contacts.pay

import account.Account
import amountadapter.AmountItemAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import base.BaseFragment
import contactpay.PayByContact
import core.Injector
import core.bottomInset
import core.doOnApplyWindowInsets
import core.leftInset
import core.rightInset
import core.topInset
import databinding.PaymentPayContactFragmentBinding
import di.PaymentComponent
import observers.ResultObserver
import padding.systemWindowPaddingBottom
import padding.systemWindowPaddingLeft
import padding.systemWindowPaddingRight
import padding.systemWindowPaddingTop
import paycontact.AccountsAction
import paycontact.AmountChangedListener
import paycontact.KeyboardAction
import paycontact.PayContactFragmentArgs
import paycontact.PayContactViewModel
import paycontact.PayDialogAction
import picker.AmountScrollStoppedListener
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.presentation.ui.widget.amountpicker.PickerLayoutManager
import toolbar.NavigateBackListener
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Objects

class PayContactFragment :
	BaseFragment<PayContactViewModel, PaymentPayContactFragmentBinding>(
		PayContactViewModel::class.java,
		R.layout.payment_pay_contact_fragment
	) {
	override val screen: Screen = Screen.PAYMENT_PAY

	/**
	 * Evaluated on first access only. It fails with IllegalArgumentException when "contactId" is
	 * absent, but it may still yield null, which onCreate rejects.
	 */
	val contactIdArg: Lazy<ContactCustomerId?> = lazy {
		val bundle = requireArguments()
		// Setting the class loader lets the bundle unparcel ContactCustomerId, an app class.
		bundle.classLoader = PayContactFragmentArgs::class.java.classLoader
		if (!bundle.containsKey("contactId")) {
			throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
		}
		// This reflective check gives the same answer on every call because it depends only on the
		// ContactCustomerId type.
		if (!Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) &&
			!Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)
		) {
			throw UnsupportedOperationException(
				ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
			)
		}
		// The value is cast as nullable, so a key stored with a null value passes here.
		val id = bundle.get("contactId") as ContactCustomerId?
		if (bundle.containsKey("quaviVia")) {
			bundle.getBoolean("quaviVia")
		}
		id
	}
	/**
	 * Repeats the contactId checks, so a missing contact id fails here too, then returns the flag,
	 * or false when "quaviVia" is absent.
	 */
	val quaviViaArg: Lazy<Boolean> = lazy {
		val bundle = requireArguments()
		bundle.classLoader = PayContactFragmentArgs::class.java.classLoader
		if (!bundle.containsKey("contactId")) {
			throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
		}
		if (!Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) &&
			!Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)
		) {
			throw UnsupportedOperationException(
				ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
			)
		}
		bundle.get("contactId") as ContactCustomerId?
		if (bundle.containsKey("quaviVia")) bundle.getBoolean("quaviVia") else false
	}

	/**
	 * Lazy, so one PickerLayoutManager outlives view recreation and is reused by each new
	 * RecyclerView. It is built with the activity as context.
	 */
	val pickerLayout = lazy {
		PickerLayoutManager(
			activity,
			LinearLayoutManager.HORIZONTAL,
			false
		).apply {
			isChangeAlpha = true
			minScale = 0.6f
			scaleDownBy = 0.2f
			scaleDownDistance = 1f
			itemSpace = 0.8f
		}
	}
	val pickerLayoutManager: PickerLayoutManager
		get() = pickerLayout.value

	override fun onCreate(savedInstanceState: Bundle?) {
		val appComponent = Injector.appComponent()
		val component = PaymentComponent(appComponent, null)
		config = Objects.requireNonNull(
			appComponent.config(),
			"Cannot return null from a non-@Nullable component method"
		)
		viewModelFactory = component.viewModelFactory()
		screenTracker = Objects.requireNonNull(
			appComponent.screenTracker(),
			"Cannot return null from a non-@Nullable component method"
		)
		purchaseTracker = Objects.requireNonNull(
			appComponent.purchaseTracker(),
			"Cannot return null from a non-@Nullable component method"
		)
		super.onCreate(savedInstanceState)
		// Forces the lazy argument early and throws IllegalStateException on a null contact id, so
		// the !! in onViewCreated never fails.
		check(contactIdArg.value != null)
	}

	override fun onDestroyView() {
		// A layout manager can belong to only one RecyclerView. The shared instance is detached
		// here so that setting it on the recreated list does not throw.
		requestBinding().amountsRv.layoutManager = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(requestBinding()) {
			lifecycleOwner = viewLifecycleOwner
			viewModel = viewState
			toolbar.setNavigationOnClickListener(NavigateBackListener(this@PayContactFragment))
			toolbar.setOnMenuItemClickListener(this@PayContactFragment)
			keyboardView.bindTo(
				amountEt,
				DecimalFormatSymbols.getInstance(Locale.getDefault())
			)
			observe(viewState.toFilterAccounts, AccountsAction(this, this@PayContactFragment))
			observe(viewState.toLaunchKeyboard, KeyboardAction(this@PayContactFragment))
			amountEt.setOnAmountChanged(AmountChangedListener(this@PayContactFragment))
			amountEt.hintAmount = BigDecimal.ZERO
		}
		val adapter = AmountItemAdapter(Integer.MAX_VALUE)
		// The snap helper settles a fling on the item nearest the centre. The scroll-stopped
		// listener set below then reacts to that item.
		LinearSnapHelper().attachToRecyclerView(requestBinding().amountsRv)
		requestBinding().amountsRv.layoutManager = pickerLayoutManager
		requestBinding().amountsRv.adapter = adapter
		pickerLayoutManager.onScrollStoppedListener = AmountScrollStoppedListener(this)
		// payBy is set again on each view creation from the validated id and the flag.
		viewState.payBy.value = PayByContact(contactIdArg.value!!, quaviViaArg.value)
		// Both dialog events use PayDialogAction and are told apart only by the integer given to
		// it.
		viewState.toLaunchAccountSelection.observe(viewLifecycleOwner, PayDialogAction(this, 0))
		viewState.toLaunchAmountSelection.observe(viewLifecycleOwner, PayDialogAction(this, 1))

		// Account chosen in the accounts dialog comes back through the saved state handle.
		val onAccountSelected: (Account) -> Unit = { viewState.selectAccount(it.id) }
		// The result is read from this fragment's own back stack entry, under the key the accounts
		// dialog writes to; the !! throws if there is no current entry.
		val accountResult = NavHostFragment.findNavController(this).currentBackStackEntry!!
			.savedStateHandle
			.getLiveData<Account>("AccountsDialog.result.account")
		accountResult.observe(viewLifecycleOwner, ResultObserver(onAccountSelected, accountResult, 6))
	}

	override fun applyInsets(view: View) {
		// The root takes the side insets, the scroll content takes the bottom, and the toolbar
		// takes the top. Returning CONSUMED stops the insets from reaching child views.
		view.doOnApplyWindowInsets { v, insets ->
			v.systemWindowPaddingLeft(insets.leftInset)
			v.systemWindowPaddingRight(insets.rightInset)
			requestBinding().contentSl.systemWindowPaddingBottom(insets.bottomInset)
			requestBinding().toolbar.systemWindowPaddingTop(insets.topInset)
			WindowInsetsCompat.CONSUMED
		}
	}
}
