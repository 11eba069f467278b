/*
 * Shows a completion bottom sheet whose Done button finishes the hosting activity, closing the
 * whole flow rather than only dismissing the sheet.
 */
package tech.prirelix.global.feature.profile.email.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.DoneBinding
import app.ui.base.BaseBottomSheetFragment

class ChangeEmailStatusFragment : BaseBottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment framework attaches the returned root.
        val binding = DoneBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            doneBtn.setOnClickListener { requireActivity().finish() }
        }

        return binding.root
    }
}
