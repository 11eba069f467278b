/*
 * Shows an invisible dialog fragment that asks Android for one runtime permission and reports the
 * outcome through PermissionViewModel. showPermissionDialog reuses a fragment already under its
 * tag or creates one with the permission in its arguments. onResume publishes the permission to
 * the view model and requests it once. onRequestPermissionsResult writes the granted, rationale
 * and denied flags back to the view model. A result pair emitted by the view model is then handed
 * to ButtonResultHandler, which calls resultCallback and dismisses the dialog.
 */
package dialog

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.lifecycle.MainApplication
import app.ui.base.BaseDialogViewModelFragment
import androidx.lifecycle.Observer
import app.presentation.viewmodel.PermissionViewModel

class RequestPermissionDialog : BaseDialogViewModelFragment<PermissionViewModel>(PermissionViewModel::class.java) {
    /**
     * Receives the granted and denied flags. It is not stored in the arguments, so a fragment
     * recreated by the system has it null until a caller sets it again.
     */
    var resultCallback : ((Boolean, Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun showPermissionDialog(fm: FragmentManager, permission: String): RequestPermissionDialog {
            val tag = "RequestPermissionDialog.tag"
            // Returning the fragment already under the tag keeps repeated calls from stacking
            // dialogs; in that case the permission passed in this call is ignored.
            return (fm.findFragmentByTag(tag) as? RequestPermissionDialog ?: run {
                RequestPermissionDialog().apply {
                    arguments = bundleOf("RequestPermissionDialogFragment.permission" to permission)
                    show(fm, tag)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MainApplication.component.bindItems(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(context)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Handles only the request code sent in onResume with exactly one result, so an empty
        // result array, as from an interrupted request, is ignored.
        if (requestCode == 3004 && grantResults.size == 1) {
            val permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val permission = permissions[0]
            // Denied is true only when the permission was refused and the system would still show
            // a rationale, which is not the case after a permanent refusal.
            val permissionDenied =
                !permissionGranted && this.shouldShowRequestPermissionRationale(permission)
            viewModel.also { permissionViewModel ->
                if (permissionDenied) {
                    permissionViewModel.jobs.launch(
                        "writeDenied",
                        permissionViewModel.viewModelScope,
                    ) { permissionViewModel.handlePermissionResults() }
                    permissionViewModel.permissionGranted.setValue(true)
                }
                permissionViewModel.permissionRationale.setValue(permissionGranted)
                permissionViewModel.permissionDenied.setValue(permissionDenied)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val bundle = this.requireArguments()
        // The flag lives in the arguments bundle, which outlives recreation, so the prompt starts
        // only once even though onResume runs again after the system prompt closes.
        val requested = bundle.getBoolean("RequestPermissionDialogFragment.permission.requested", false)
        val permission = bundle.getString("RequestPermissionDialogFragment.permission", null)
        viewModel.permissionRequest.setValue(permission)
        if (!requested) {
            // This request code must match the one checked in onRequestPermissionsResult.
            requestPermissions(arrayOf(permission), 3004)
        }
        bundle.putBoolean("RequestPermissionDialogFragment.permission.requested", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Observing with the view lifecycle stops result delivery once the view is destroyed; each
        // result that arrives closes the dialog through ButtonResultHandler.
        viewModel.permissionResult.observe(viewLifecycleOwner, Observer(ButtonResultHandler(this)))
    }
}
