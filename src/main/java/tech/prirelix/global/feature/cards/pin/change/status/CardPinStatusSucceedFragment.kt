/*
 * Bottom sheet with one button that only dismisses it; nothing is read from arguments.
 */
package tech.prirelix.global.feature.cards.pin.change.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import app.databinding6.ButtonBaseBinding

class CardPinStatusSucceedFragment : BaseBottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ButtonBaseBinding = ButtonBaseBinding.inflate(
            inflater,
            container,
            false
        )

        // Dismissal is the only action, and no result is passed back to the caller.
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }
}
