package tech.prirelix.global.feature.tormero.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.RideCancelBinding
import tech.prirelix.global.R

/**
 * Asks whether to cancel the ordered ride. Confirming posts ACTION_CONFIRM under ACTION_ON_CLICK
 * to the booking screen's back stack entry, which then cancels the ride; going back only closes
 * the dialog.
 */
class CancelRideDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<RideCancelBinding>(
            inflater, R.layout.witty_car_cancel_ride_dialog_fragment, container, false
        ).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.cancelRideBtn.setOnClickListener {
                NavHostFragment.findNavController(this).previousBackStackEntry
                    ?.savedStateHandle?.set("ACTION_ON_CLICK", "ACTION_CONFIRM")
                dismiss()
            }
            it.goBackBtn.setOnClickListener { dismiss() }
        }.root
}
