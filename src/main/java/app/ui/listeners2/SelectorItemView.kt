/*
 * An open BaseItemView subclass that only supplies the selector item's default style attribute and
 * style resource.
 */
package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet
import tech.prirelix.global.R

open class SelectorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_SelectorItemViewStyle,
    defStyleRes: Int = R.style.Widget_SNSSelectorItemView
) : BaseItemView(context, attrs, defStyleAttr, defStyleRes)
