/*
 * Bottom sheet that inflates the redeem done layout and closes when its done button is tapped.
 */
package tech.prirelix.global.feature.rewards.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import app.rewards.databinding.RedeemDoneBinding

class RedeemStatusDialog : BaseBottomSheetFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = RedeemDoneBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Dismissing is the only action this sheet offers.
            doneButton.setOnClickListener { dismiss() }
        }
        return binding.root
    }
}
