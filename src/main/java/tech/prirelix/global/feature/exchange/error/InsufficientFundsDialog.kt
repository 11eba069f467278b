/*
 * Bottom sheet with two buttons: the left one closes only the sheet, while the right one finishes
 * the whole hosting activity.
 */
package tech.prirelix.global.feature.exchange.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import app.binding.AbstractStatusBinding

class InsufficientFundsDialog : BaseBottomSheetFragment() {

    private lateinit var binding: AbstractStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractStatusBinding.inflate(inflater, container, false)
        // requireDialog throws if the fragment is not shown as a dialog; a tap outside the sheet
        // cancels it.
        requireDialog().setCanceledOnTouchOutside(true)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.leftButton.setOnClickListener {
            dismiss()
        }
        binding.rightButton.setOnClickListener {
            requireActivity().finish()
        }
    }
}
