/*
 * Mutable holder for one plan card's display values, plus the theme it was created with.
 */
package app.cardplan2

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable

class PlanCardModel(val theme: Resources.Theme) {
    /**
     * Reading any lateinit field before it is assigned throws.
     */
    lateinit var icon: Drawable
    lateinit var title: String
    lateinit var subtitle: String
    lateinit var price: String
    var selected: Boolean = false
    var badgeText: String? = null
    var textColor: Int = Color.WHITE
    var backgroundColor: Int = Color.WHITE
}
