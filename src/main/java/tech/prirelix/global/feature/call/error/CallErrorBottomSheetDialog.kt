/*
 * Shows a call error sheet. The required "errorId" argument becomes the view model's icon value
 * after the binding is set up, and the view model's closeEvent is routed to
 * CallErrorDismissAction, which dismisses the sheet.
 */
package tech.prirelix.global.feature.call.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseViewModelFragment
import app.ui.binding5.ErrorSheetBinding
import call.CallComponent
import call.error.CallErrorBottomSheetDialogArgs
import call.error.CallErrorDismissAction
import call.error.CallErrorViewModel
import tech.prirelix.global.R

class CallErrorBottomSheetDialog : BaseViewModelFragment<CallErrorViewModel>(CallErrorViewModel::class.java) {
    /**
     * The argument is read lazily, the first time onCreateView touches it. A missing key throws
     * IllegalArgumentException instead of letting getInt return its default of 0.
     */
    private val errorId: Int by lazy {
        val arguments = requireArguments()
        // The Bundle is given the args class's class loader before it is read.
        arguments.classLoader = CallErrorBottomSheetDialogArgs::class.java.classLoader
        if (!arguments.containsKey("errorId")) {
            throw IllegalArgumentException("Required argument \"errorId\" is missing and does not have an android:defaultValue")
        }
        arguments.getInt("errorId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CallComponent.get().injectCallError(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<ErrorSheetBinding>(
            inflater,
            R.layout.call_error_dialog,
            container,
            false
        )
        with(binding) {
            model = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // The value is assigned after the binding has its model and lifecycle owner, so the bound
        // views pick up the icon through LiveData.
        viewModel.icon.value = errorId
        observeLiveData(viewModel.closeEvent, CallErrorDismissAction(this))
        return binding.root
    }
}
