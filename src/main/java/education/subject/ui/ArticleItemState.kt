/*
 * Mutable display fields for one article row, filled by the view holder before each bind.
 */
package education.subject.ui

import android.graphics.drawable.Drawable

class ArticleItemState {
    var title: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
    var label: String? = null
    var enabled: Boolean? = null
    var alpha: Float? = 1.0f
}
