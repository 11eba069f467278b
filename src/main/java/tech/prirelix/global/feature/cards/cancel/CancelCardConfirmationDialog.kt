/*
 * A dialog that confirms cancelling the card whose id comes in the fragment arguments. It inflates
 * its own binding in onCreateView and can be dismissed by a touch outside. Once the view exists,
 * the card id goes into the view model. A designType value moves to the cancel success screen with
 * that design, and a dismissEvent closes the dialog.
 */
package tech.prirelix.global.feature.cards.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.cards.cancel.CancelCardConfirmationDialogArgs
import app.cards.cancel.CancelCardConfirmationViewModel
import app.order.navigation.ScreenComponent
import app.databinding6.ScreenBaseBinding
import app.wrap.SavedStateHolder

class CancelCardConfirmationDialog : BaseViewModelFragment<CancelCardConfirmationViewModel>(
    CancelCardConfirmationViewModel::class.java
) {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBaseBinding

    /**
     * Throws IllegalArgumentException on first access if "cardId" is absent or null.
     */
    private val cardId: String by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CancelCardConfirmationDialogArgs::class.java.classLoader
        if (!bundle.containsKey("cardId")) {
            throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("cardId")
            ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be in place before the base class creates the view model
        val component = ScreenComponent(
            SavedStateHolder(this),
            MainApplication.component
        )
        // Only the view model factory and error handler are set here, and no screen tracker is
        // assigned.
        viewModelFactory = component.viewModelFactory()
        errorHandler = component.hostComponent.errorHandler()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBaseBinding.inflate(inflater, container, false)
        // requireDialog throws IllegalStateException if this fragment is hosted without a dialog.
        requireDialog().setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this.viewLifecycleOwner
        viewModel.cardId.value = cardId
        // Each emitted design becomes the navigation argument that the success screen later reads
        // under "design".
        observeLiveData(viewModel.designType) {
            findNavController().navigate(CancelCardConfirmationDialogDirections.actionCancelCardConfirmationDialogToCardCancelSuccessFragment(it))
        }
        observeLiveData(viewModel.dismissEvent) { dismiss() }
    }

}
