/*
 * Builds the sheet's view in code: a padded text view holding the parsed terms, inside a scroll
 * view so long terms can scroll.
 */
package terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.fromHtml
import common.makeLinks

/** Shows the terms (HTML passed under "ARGS_DATA") in a scrollable sheet; their links open. */
class TermsAndConditionsBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Sixteen density-independent pixels in physical pixels, truncated: at density 2.75 this
        // gives 44.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val textView = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            // A missing ARGS_DATA entry shows empty text; having no arguments at all makes
            // requireArguments throw.
            text = requireArguments().getString("ARGS_DATA").orEmpty().fromHtml(context)
            makeLinks(null)
        }
        return ScrollView(context).apply { addView(textView) }
    }
}
