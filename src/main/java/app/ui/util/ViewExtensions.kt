package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

public object ViewExtensions {

    // Insets for the type mask 15 (system bars and IME).
    @JvmStatic
    public val WindowInsetsCompat.systemBarsLeft: Int get() = getInsets(15).left

    @JvmStatic
    public val WindowInsetsCompat.systemBarsTop: Int get() = getInsets(15).top

    @JvmStatic
    public val WindowInsetsCompat.systemBarsRight: Int get() = getInsets(15).right

    @JvmStatic
    public val WindowInsetsCompat.systemBarsBottom: Int get() = getInsets(15).bottom

    /**
     * Whatever the listener returns is handed back to the framework as the insets result.
     */
    @JvmStatic
    public fun View.applyWindowInsets(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
        return ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> listener(view, insets) }
    }

    /**
     * Uses the system display density, not a context's. For example, 8 dp at density 2.0 gives 16
     * px.
     */
    @JvmStatic
    public fun dpToPxFloat(dp: Int): Float =
        dp * Resources.getSystem().displayMetrics.density

    /**
     * Truncates toward zero, so 3 dp at density 1.5 gives 4.
     */
    @JvmStatic
    public fun dpToPx(dp: Int): Int = dpToPxFloat(dp).toInt()

    @JvmStatic
    public fun floatDpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Throws NullPointerException for a null receiver. The dimension is truncated to whole pixels.
     */
    @JvmStatic
    public fun Context?.dimenPx(dimenInt: Int): Int =
        this!!.resources.getDimension(dimenInt).toInt()
}
