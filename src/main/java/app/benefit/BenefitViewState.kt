/*
 * Mutable holder that the adapter fills on each bind. Its fields stay null until the first bind.
 */
package app.benefit

import android.content.Context
import android.graphics.drawable.Drawable

class BenefitViewState(val context: Context) {
    var icon: Drawable? = null
    var title: String? = null
    var description: String? = null
}
