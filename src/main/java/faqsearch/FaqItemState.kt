/*
 * Per-row state that the search adapter fills on each bind and passes to the row layout as its
 * view model. Its fields are null until the first bind.
 */
package faqsearch

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import app.faq3.FaqData

class FaqItemState(
    val context: Context,
    val dividersEnabled: Boolean
) {
    var faqData : FaqData? = null

    @JvmField
    var isDividerVisible : Boolean? = null

    @JvmField
    var categoryLabel : String? = null

    @JvmField
    var highlightedText : Spannable? = null

    @JvmField
    var background: Drawable? = null
}
