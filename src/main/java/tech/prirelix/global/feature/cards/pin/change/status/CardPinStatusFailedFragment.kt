/*
 * Bottom sheet that shows the error message passed in its arguments and closes when the confirm
 * button is pressed.
 */
package tech.prirelix.global.feature.cards.pin.change.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import app.databinding6.ConfirmBinding
import app.cardpin.nav.CardPinStatusFailedFragmentArgs

class CardPinStatusFailedFragment : BaseBottomSheetFragment() {

    private val errorArgs by lazy { CardPinStatusFailedFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root to the sheet itself.
        val binding: ConfirmBinding = ConfirmBinding.inflate(
            inflater,
            container,
            false
        )

        binding.messageView.text = errorArgs.errorMessage
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
