package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet

/**
 * A row that shows a reviewed example on an instruction screen (an accepted or a declined
 * photo): icon, title and text, coloured by its step state (APPROVED or REJECTED).
 */
open class ReviewStatus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseItemView(context, attrs)
