package app.ui.text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Lets a TextView shrink its text between a minimum and a maximum size to fit its bounds.
 */
object TextAutoSizer {

    /**
     * Sizes are in the given TypedValue unit (0 is pixels); the text steps down by granularity.
     */
    @JvmStatic
    fun autoSize(textView: TextView, minSize: Int, maxSize: Int, granularity: Int, unit: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, granularity, unit)
    }
}
