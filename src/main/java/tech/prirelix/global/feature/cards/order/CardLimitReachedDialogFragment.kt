/*
 * Bottom sheet that tells the user a card limit was reached. It shows the optional "text"
 * argument, or a string resource when that argument is absent or null, and dismisses itself when
 * the footer button is pressed. Tapping outside the sheet cancels it.
 */
package tech.prirelix.global.feature.cards.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseBottomSheetFragment
import app.databinding6.FooterBinding as CardLimitReachedDialogFragmentBinding
import app.cardplan.CardLimitReachedDialogFragmentArgs

class CardLimitReachedDialogFragment : BaseBottomSheetFragment() {

    private val messageText by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CardLimitReachedDialogFragmentArgs::class.java.classLoader
        val text = if (bundle.containsKey("text")) bundle.getString("text") else null
        // Uses the fallback both when the key is absent and when it maps to null.
        text ?: getString(tech.prirelix.global.R.string.card_label_mireLixReachedDescr)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<CardLimitReachedDialogFragmentBinding>(
            inflater,
            tech.prirelix.global.R.layout.card_limit_reached_dialog,
            container,
            false,
            null
        )
        // requireDialog throws if the fragment is shown without a dialog.
        requireDialog().setCanceledOnTouchOutside(true)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.footerTitleTv.text = messageText

        // Allowing state loss keeps a click that arrives after state is saved from throwing.
        binding.footerActionButton.setOnClickListener { dismissAllowingStateLoss() }

        return binding.root
    }
}
