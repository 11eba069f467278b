/*
 * Shows the address change outcome as a bottom sheet. Its only button finishes the hosting
 * activity, which closes the whole flow and not just the sheet.
 */
package tech.prirelix.global.feature.profile.address.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding4.DoneButtonBinding
import tech.prirelix.global.R
import app.ui.base.BaseBottomSheetFragment

internal class ChangeAddressStatusFragment : BaseBottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false because the returned root view is attached by the
        // fragment machinery, not here.
        return DataBindingUtil.inflate<DoneButtonBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ R.layout.profile_address_change_status,
            /* parent = */ container,
            /* attachToParent = */ false,
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            button.setOnClickListener { requireActivity().finish() }
        }.root
    }
}
