/*
 * Shows a dialog with a close button, built from a generated view binding. Tapping outside the
 * dialog or tapping the close button dismisses it.
 */
package tech.prirelix.global.feature.tormero.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import carbinding.WittyCarUnavailableDialogFragmentBinding
import base.BaseBindingDialogFragment

class CarUnavailableDialog : BaseBindingDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WittyCarUnavailableDialogFragmentBinding.inflate(inflater, container, false).also {
        requireDialog().setCanceledOnTouchOutside(true)
        it.lifecycleOwner = viewLifecycleOwner
        // Allowing state loss avoids an exception if the click arrives after the fragment's state
        // has been saved.
        it.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }.root

    companion object {
        const val DEFAULT_CODE = 0
    }
}
