/*
 * Shows a sheet dialog that asks to confirm deleting a pending request, with the request id,
 * recipient name and amount taken from the navigation arguments. onCreate builds a component from
 * the app dependencies and takes the view model factory and UI handler from it. It then lets the
 * base class run before copying the arguments into the view model's fields. onCreateView binds the
 * layout to that view model and routes its dismiss and confirm events to listeners that hold this
 * fragment.
 */
package tech.prirelix.global.feature.fenberen.request.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import bi.Requirements
import j40.AppDependencies
import java.util.Objects
import p00.DeletePendingRequestSheetBinding
import t00.DeletePendingRequestComponent
import t30.AppContainer
import x00.ConfirmListener
import x00.DeletePendingRequestArgs
import x00.DeletePendingRequestViewModel
import x00.DismissListener
import z30.BaseFragment
import z30.BaseViewModel

class DeletePendingRequestSheetDialog :
    BaseFragment(DeletePendingRequestViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = AppContainer.dependencies()
        Requirements.checkBuilderRequirement(dependencies, AppDependencies::class.java)
        val component = DeletePendingRequestComponent(dependencies, null)
        // The factory must be set before super.onCreate, because createViewModel reads it, and vm
        // is only touched after that call.
        viewModelFactory = component.viewModelFactory()
        uiHandler = Objects.requireNonNull(
            component.dependencies.uiHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        (vm as DeletePendingRequestViewModel).run {
            val args: DeletePendingRequestArgs =
                DeletePendingRequestArgs.fromBundle(requireArguments())
            requestId.value = args.requestId
            recipientName.value = args.recipientName
            amount.value = args.amount
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DeletePendingRequestSheetBinding.inflate(inflater, container, false)
        // requireDialog throws if this fragment is not shown as a dialog, so the sheet must be
        // opened as one.
        requireDialog().setCanceledOnTouchOutside(true)
        binding.run {
            vm = this@DeletePendingRequestSheetDialog.vm as DeletePendingRequestViewModel
            // With the view lifecycle as owner, bound LiveData updates the layout only while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        (vm as DeletePendingRequestViewModel).run {
            observe(dismiss, DismissListener(this@DeletePendingRequestSheetDialog))
            observe(confirm, ConfirmListener(this@DeletePendingRequestSheetDialog))
        }
        return binding.root
    }

    // The view model is scoped to the current back stack entry
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(findNavController().currentBackStackEntry!!, viewModelFactory)
            .get(DeletePendingRequestViewModel::class.java)
    }
}
