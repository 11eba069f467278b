/*
 * Shows the phone-change result as a bottom sheet whose Done button closes it; the layout is
 * inflated through data binding with the view lifecycle as owner.
 */
package tech.prirelix.global.feature.profile.phone.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding4.ResultBinding
import tech.prirelix.global.R
import app.ui.base.BaseBottomSheetFragment

class ChangePhoneNumberStatusFragment : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // data binding
        val binding: ResultBinding = DataBindingUtil.inflate(inflater, R.layout.profile_change_phone_status, container, false)

        // data binding view lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner

        // data binding on click listeners
        binding.doneBtn.setOnClickListener {
            // Dismissing while allowing state loss avoids an exception if the click arrives after
            // the host's state was saved.
            dismissAllowingStateLoss()
        }

        return binding.root
    }
}
