/*
 * Shows a success bottom sheet with one action button that dismisses it; it has no view model and
 * reads no navigation arguments.
 */
package tech.prirelix.global.feature.membership.welneNia.limits.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseBottomSheetFragment
import app.databinding4.SuccessBaseBinding
import tech.prirelix.global.R

class ApplySuccessDialog : BaseBottomSheetFragment() {

    companion object {

        const val DEFAULT_CODE = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SuccessBaseBinding>(
            inflater,
            R.layout.membership_subconfig_success_dialog,
            container,
            false,
            null
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            // The button dismisses the sheet directly, passing no result back to whatever opened
            // it.
            actionBtn.setOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }

}
