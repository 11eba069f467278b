/*
 * Holds the title, subtitle and icon that one FAQ row binds to.
 */
package app.faq2

import android.content.Context
import android.graphics.drawable.Drawable

class FaqItemState(val context: Context) {
    var title: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
}
