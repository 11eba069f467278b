@file:JvmName("ViewExtensions")

package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Insets for the type mask 15 (system bars and IME).
public val WindowInsetsCompat.systemBarsLeft: Int get() = getInsets(15).left

public val WindowInsetsCompat.systemBarsTop: Int get() = getInsets(15).top

public val WindowInsetsCompat.systemBarsRight: Int get() = getInsets(15).right

public val WindowInsetsCompat.systemBarsBottom: Int get() = getInsets(15).bottom

/**
 * Whatever the listener returns is handed back to the framework as the insets result.
 */
public fun View.applyWindowInsets(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    return ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> listener(view, insets) }
}

/**
 * Uses the system display density, not a context's. For example, 8 dp at density 2.0 gives 16
 * px.
 */
public fun Int.dpToPxFloat(): Float =
    this * Resources.getSystem().displayMetrics.density

/**
 * Truncates toward zero, so 3 dp at density 1.5 gives 4.
 */
public fun Int.dpToPx(): Int = dpToPxFloat().toInt()

public fun Float.floatDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Throws NullPointerException for a null receiver. The dimension is truncated to whole pixels.
 */
public fun Context?.dimenPx(dimenInt: Int): Int =
    this!!.resources.getDimension(dimenInt).toInt()

/** Sets the top padding to the given inset, keeping the other paddings. */
public fun View.applyTopInset(inset: Int) =
    setPadding(paddingLeft, inset, paddingRight, paddingBottom)

/** Sets the bottom padding to the given inset, keeping the other paddings. */
public fun View.applyBottomInset(inset: Int) =
    setPadding(paddingLeft, paddingTop, paddingRight, inset)

/** Sets the left padding to the given inset, keeping the other paddings. */
public fun View.applyLeftInset(inset: Int) =
    setPadding(inset, paddingTop, paddingRight, paddingBottom)

/** Sets the right padding to the given inset, keeping the other paddings. */
public fun View.applyRightInset(inset: Int) =
    setPadding(paddingLeft, paddingTop, inset, paddingBottom)

/** Moves the view down by the given offset through its top margin. */
public fun View.applyTopOffset(offset: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = offset
        layoutParams = it
    }
}
