package faqsearch

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import app.faq3.FaqData

/**
 * Holds the bound values for one row. The fields stay null until the first bind.
 */
class FaqItemState(
    val context: Context,
    val dividersEnabled: Boolean
) {
    var faqData : FaqData? = null

    var isDividerVisible : Boolean? = null

    var categoryLabel : String? = null

    var highlightedText : Spannable? = null

    var background: Drawable? = null
}
