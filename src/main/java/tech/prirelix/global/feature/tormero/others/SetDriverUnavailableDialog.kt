package tech.prirelix.global.feature.tormero.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.listeners.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.CancelRideBinding
import tech.prirelix.global.R

/**
 * Asks the car owner to confirm taking the car off offer. Confirming posts ACTION_CONFIRM under
 * ACTION_ON_CLICK to the driver screen's back stack entry (which then disables the car); going
 * back only closes the dialog.
 */
class SetDriverUnavailableDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<CancelRideBinding>(
            inflater, R.layout.witty_car_set_driver_unavailable_dialog_fragment, container, false
        ).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.cancelRideBtn.setOnClickListener(FragmentClickListener(this, CONFIRM_CLICK))
            it.goBackBtn.setOnClickListener { dismiss() }
        }.root

    private companion object {
        /** The kind of the shared click listener that posts the confirmation and dismisses. */
        const val CONFIRM_CLICK = 17
    }
}
