/*
 * Bottom sheet that shows the title and description passed in its arguments and can be closed by
 * tapping outside it.
 */
package tech.prirelix.global.feature.cards.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import app.databinding6.ContentBindingBase
import app.cardplan2.SelectCardLearnMoreDialogArgs

class SelectCardLearnMoreDialog : BaseBottomSheetFragment() {

    /**
     * Each lazy value parses the argument bundle separately on its own first access, and both are
     * first read in onCreateView.
     */
    private val titleArg by lazy { SelectCardLearnMoreDialogArgs.fromBundle(requireArguments()).title }
    private val descriptionArg by lazy { SelectCardLearnMoreDialogArgs.fromBundle(requireArguments()).description }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ContentBindingBase = ContentBindingBase.inflate(
            inflater,
            container,
            false
        )

        // For a dialog fragment the dialog already exists by onCreateView, so requireDialog does
        // not throw here.
        requireDialog().setCanceledOnTouchOutside(true)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner

            subtitleView.setText(titleArg)
            titleView.setText(descriptionArg)
        }

        return binding.root
    }

}
