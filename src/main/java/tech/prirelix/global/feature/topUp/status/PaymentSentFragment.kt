/*
 * Shows the payment sent bottom sheet for a top up. onCreate builds a ComponentGraph and sets
 * viewModelFactory and viewModelProviderFactory before super.onCreate. onCreateView inflates the
 * layout, binds the view model and writes the amount argument into it. onViewCreated then routes
 * dismissEvent to PaymentSentDismissAction.
 */
package tech.prirelix.global.feature.topUp.status

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.constants3.ComponentGraph
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.ui.binding4.BaseStatusBinding
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import topUpStatus.PaymentSentDismissAction
import topUpStatus.PaymentSentFragmentArgs
import topUpStatus.PaymentSentViewModel

/**
 * Fragment to display Payment sent on Top Up
 */
class PaymentSentFragment : BaseViewModelFragment<PaymentSentViewModel>(PaymentSentViewModel::class.java) {

    /**
     * Parsed on first access in onCreateView and cached after that. A missing key or a null value
     * throws IllegalArgumentException.
     */
    private val amountArgs: Amount by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = PaymentSentFragmentArgs::class.java.classLoader }.containsKey("amount")) {
            throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
        }
        // Rejects an Amount type that is neither Parcelable nor Serializable before the bundle is
        // read.
        if (!Parcelable::class.java.isAssignableFrom(Amount::class.java) &&
            !Serializable::class.java.isAssignableFrom(Amount::class.java)
        ) {
            throw UnsupportedOperationException(Amount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast is to a nullable type, so a stored null reaches the elvis and throws. A value
        // of another type throws ClassCastException.
        bundle.get("amount") as Amount?
            ?: throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the app component
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ComponentGraph(SavedStateHolder(this), appComponent, null)
        viewModelFactory = component.createServiceRegistry()
        val detailsState = component.appComponent.detailsState
        Objects.requireNonNull(detailsState, "Cannot return null from a non-@Nullable component method")
        // detailsState is checked for null above, then stored as viewModelProviderFactory.
        viewModelProviderFactory = detailsState
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<BaseStatusBinding>(
            inflater,
            R.layout.top_up_payment_sent_bottomsheet, container, false
        ).apply {
            viewModel = this@PaymentSentFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Set each time the view is created, so a recreated view gets the same cached amount
            // again.
            this@PaymentSentFragment.viewModel.amount.value = amountArgs
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed after super.onViewCreated, once the view exists.
        observeLiveData(viewModel.dismissEvent, PaymentSentDismissAction(this))
    }
}
