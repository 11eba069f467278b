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
 * One file row of a questionnaire attachment field: a start icon, the file's name or the add
 * action, and an end icon (the delete action of an attached file). Its step state shows through
 * the drawable state of its background.
 */
open class BaseFileItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), FieldView {

    private val startIconView = ImageView(context)
    private val textView = TextView(context)
    private val endIconView = ImageView(context)

    override var sNSStepState: SNSStepState = SNSStepState.INIT
        set(value) {
            field = value
            refreshDrawableState()
        }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    var startIcon: Drawable?
        get() = startIconView.drawable
        set(value) {
            startIconView.setImageDrawable(value)
            startIconView.isVisible = value != null
        }

    var endIcon: Drawable?
        get() = endIconView.drawable
        set(value) {
            endIconView.setImageDrawable(value)
            endIconView.isVisible = value != null
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(startIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        startIcon = null
        endIcon = null
    }

    /** Taps on the end icon only; a tap elsewhere on the row goes to the row's own listener. */
    fun setEndIconClickListener(listener: View.OnClickListener?) {
        endIconView.setOnClickListener(listener)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        // Called by the super constructor, before the step state is set.
        @Suppress("SENSELESS_COMPARISON")
        if (sNSStepState == null) return state
        return View.mergeDrawableStates(state, getStepStateAttrs())
    }
}
