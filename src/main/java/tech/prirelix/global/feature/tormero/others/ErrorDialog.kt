package tech.prirelix.global.feature.tormero.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.location2.ErrorDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ErrorDialogBinding
import tech.prirelix.global.R

/**
 * The car-share error sheet: shows the message whose string resource the screen that opened it
 * passed (a reached ride limit, an unavailable car, a ride cancelled by the driver).
 */
class ErrorDialog : BottomSheetDialogFragment() {

    private val args: ErrorDialogArgs by lazy { ErrorDialogArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ErrorDialogBinding>(
            inflater, R.layout.witty_car_error_dialog_fragment, container, false
        ).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.errorMessageTv.setText(args.errorMessageResId)
            it.closeBtn.setOnClickListener { dismiss() }
        }.root
}
