package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Colours of the context's theme. */
object ThemeColors {

    /**
     * The colour the theme gives the attribute. Throws IllegalArgumentException with the message
     * when the theme does not define it.
     */
    @ColorInt
    @JvmStatic
    fun getColor(context: Context, @AttrRes attr: Int, errorMessage: String): Int {
        val typedValue = TypedValue()
        require(context.theme.resolveAttribute(attr, typedValue, true)) { errorMessage }
        return if (typedValue.resourceId != 0) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
