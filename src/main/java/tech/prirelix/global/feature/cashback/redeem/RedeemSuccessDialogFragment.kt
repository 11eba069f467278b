/*
 * Dialog fragment backed by CashbackTransferViewModel that shows an Amount passed in its arguments
 * under the key amount. The argument is read lazily, validated on first use in onViewCreated, and
 * then copied into the view model's amount LiveData. That way the layout bound to the same view
 * model can read it. The button's click goes to FragmentClickListener with code 10.
 */
package tech.prirelix.global.feature.cashback.redeem

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.RedeemSuccessBinding
import app.camera.photo.FragmentClickListener
import app.cashback.redeem.CashbackTransferViewModel
import app.cashback.redeem.RedeemSuccessDialogFragmentArgs as RedeemSuccessDialogArgs
import cashbackdi.DaggerCashbackComponent
import app.defaults.Defaults
import app.ui.base.BaseViewModelFragment
import app.wrap.SavedStateHolder
import tech.prirelix.global.domain.entity.money.Amount
import java.io.Serializable

class RedeemSuccessDialogFragment :
    BaseViewModelFragment<CashbackTransferViewModel>(CashbackTransferViewModel::class.java) {

    var binding: RedeemSuccessBinding? = null
    /**
     * The argument is read only once. requireArguments() throws if no arguments were set, and a
     * missing key raises IllegalArgumentException.
     */
    private val amount by lazy {
        val bundle = requireArguments()
        // Setting this class loader lets the bundle unmarshal an Amount stored as a Parcelable.
        bundle.classLoader = RedeemSuccessDialogArgs::class.java.classLoader
        if (!bundle.containsKey("amount")) {
            throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
        }
        // Amount must be Parcelable or Serializable to be read from the bundle; otherwise this
        // throws UnsupportedOperationException.
        if (!Parcelable::class.java.isAssignableFrom(Amount::class.java) &&
            !Serializable::class.java.isAssignableFrom(Amount::class.java)
        ) {
            throw UnsupportedOperationException(
                Amount::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null value raises IllegalArgumentException. A value of another type fails the cast
        // with ClassCastException instead.
        bundle.get("amount") as Amount?
            ?: throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
    }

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
        val binding = RedeemSuccessBinding.inflate(inflater, container, false)
        // With this setting, tapping outside the dialog cancels it. requireDialog() throws if the
        // fragment is not shown as a dialog.
        requireDialog().setCanceledOnTouchOutside(true)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewModel = this@RedeemSuccessDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            button.setOnClickListener(FragmentClickListener(this@RedeemSuccessDialogFragment, 10))
        }
        // This is the first read of amount, so any argument error surfaces here, after the binding
        // already has its view model.
        viewModel.amount.value = amount
    }

    companion object {
        const val defaultFlag = 0
    }
}
