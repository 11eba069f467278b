package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ColorUtils {

    /** The colour the context's theme gives the attribute, 0 when it holds none. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = ThemeUtils.getThemeColor(context, attr)

    /** The activity behind the context, unwrapping ContextWrappers; throws when there is none. */
    @JvmStatic
    fun unwrap(context: Context): Activity {
        var current: Context = context
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("no activity behind $context")
        }
        return current
    }

}
