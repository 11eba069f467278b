package app.ui.listeners2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A tappable row of the identity-check screens: an icon, a title with an optional subtitle, and an
 * end icon. Its step state shows through the drawable state of its background.
 */
open class BaseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), FieldView {

    private val iconStartView = ImageView(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val iconEndView = ImageView(context)

    override var sNSStepState: SNSStepState = SNSStepState.INIT
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        addView(iconStartView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(iconEndView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setIconStart(null)
        setIconEnd(null)
        setSubtitle(null)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        // getStepStateAttrs reads sNSStepState, which is not yet set while the super constructor runs.
        @Suppress("SENSELESS_COMPARISON")
        if (sNSStepState == null) return state
        return View.mergeDrawableStates(state, getStepStateAttrs())
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
    }

    /** A blank subtitle hides its line. */
    fun setSubtitle(text: CharSequence?) {
        subtitleView.text = text
        subtitleView.isVisible = !text.isNullOrBlank()
    }

    fun setIconStart(viewIcon: Drawable?) {
        iconStartView.setImageDrawable(viewIcon)
        iconStartView.isVisible = viewIcon != null
    }

    fun setIconEnd(viewIcon: Drawable?) {
        iconEndView.setImageDrawable(viewIcon)
        iconEndView.isVisible = viewIcon != null
    }
}
