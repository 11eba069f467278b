/*
 * Dialog fragment backed by ConfirmRedeemViewModel through ActionButtonBinding. It injects
 * dependencies before super.onCreate, inflates and stores the binding in onCreateView, and then in
 * onViewCreated attaches the view model and lifecycle. It observes continueEvent with
 * NavigateToPasscode and completeEvent with DismissDialogAction.
 */
package tech.prirelix.global.feature.cashback.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ActionButtonBinding
import cashbackdi.DaggerCashbackComponent
import app.defaults.Defaults
import app.ui.base.BaseViewModelFragment
import app.wrap.SavedStateHolder
import app.cashback.redeem.ConfirmRedeemViewModel
import app.cashback.redeem.DismissDialogAction
import app.cashback.redeem.NavigateToPasscode

class ConfirmRedeemDialogFragment :
    BaseViewModelFragment<ConfirmRedeemViewModel>(ConfirmRedeemViewModel::class.java) {

    var binding: ActionButtonBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerCashbackComponent.builder()
            .defaultsComponent(Defaults.component())
            .savedStateHolder(SavedStateHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        val binding = ActionButtonBinding.inflate(inflater, container, false)
        // requireDialog() throws unless the fragment is shown as a dialog. With this setting, a
        // tap outside the dialog cancels it.
        requireDialog().setCanceledOnTouchOutside(true)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewModel = this@ConfirmRedeemDialogFragment.viewModel
            // The view's lifecycle is used so bindings stop observing once the view goes away.
            lifecycleOwner = viewLifecycleOwner
        }
        observeLiveData()
    }

    private fun observeLiveData() {
        viewModel.apply {
            observeLiveData(continueEvent, NavigateToPasscode(this@ConfirmRedeemDialogFragment))
            observeLiveData(completeEvent, DismissDialogAction(this@ConfirmRedeemDialogFragment))
        }
    }
}
