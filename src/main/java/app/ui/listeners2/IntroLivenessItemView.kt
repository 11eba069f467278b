/*
 * An open BaseItemView subclass that only fixes the intro liveness default style attribute and
 * style resource, which subclasses inherit.
 */
package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet
import tech.prirelix.global.R

open class IntroLivenessItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_introLivenessItemViewStyle,
    defStyleRes: Int = R.style.Widget_SNSIntroLivenessItemView
) : BaseItemView(context, attrs, defStyleAttr, defStyleRes)
