/*
 * An open BaseItemView subclass that only supplies the support item's default style attribute and
 * style resource.
 */
package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet
import tech.prirelix.global.R

open class SupportItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_SupportItemViewStyle,
    defStyleRes: Int = R.style.Widget_SNSSupportItemView
) : BaseItemView(context, attrs, defStyleAttr, defStyleRes)
