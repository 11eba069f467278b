/*
 * Shows a dialog for an unknown contact whose only behaviour is to hand the view model's
 * dial-sheet event to ActionLaunchDialSheet. Dependencies are pulled from the app-wide component
 * in onCreate, before the base class runs. The layout is bound to the same view model that
 * createViewModel takes from the navigation back stack, so the view model lives as long as that
 * entry.
 */
package tech.prirelix.global.feature.payment.contacts.list.details.unknown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponent
import base.BaseDialogFragment
import base.BaseViewModel
import core.Injector
import databinding.PaymentContactUnknownDialogBinding
import di.PaymentComponents
import java.util.Objects
import unknowncontact.ActionLaunchDialSheet
import unknowncontact.UnknownContactViewModel

class UnknownContactDialog :
	BaseDialogFragment<UnknownContactViewModel>(UnknownContactViewModel::class.java) {

	override fun onCreate(savedInstanceState: Bundle?) {
		val appComponent = Injector.appComponent()
		val component = PaymentComponents.create(appComponent, AppComponent::class.java, appComponent, null)
		viewModelFactory = component.viewModelFactory()
		screenTracker = Objects.requireNonNull(
			component.appComponent.screenTracker(),
			"Cannot return null from a non-@Nullable component method"
		)
		// viewModelFactory and screenTracker are assigned before super.onCreate so they are
		// already in place when the base class does its own setup.
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return PaymentContactUnknownDialogBinding.inflate(inflater, container, false).apply {
			viewModel = viewState
			// With the view lifecycle as owner, LiveData bound in the layout updates only while
			// this dialog's view exists.
			lifecycleOwner = viewLifecycleOwner
		}.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The observer is tied to this fragment, so the dial sheet is launched from here each time
		// the view model emits toLaunchDialSheet.
		observe(viewState.toLaunchDialSheet, ActionLaunchDialSheet(this))
	}

	// The view model is scoped to the current back stack entry.
	override fun createViewModel(): BaseViewModel {
		// The !! throws a NullPointerException when the navigation controller has no current
		// entry.
		val viewModel = ViewModelProvider(findNavController().currentBackStackEntry!!, viewModelFactory)
			.get(UnknownContactViewModel::class.java)
		return viewModel
	}
}
