package viewext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * When [apply] is true, the view's top margin becomes its original top margin plus the status bar
 * inset, updated whenever the insets change. When false, the view is left as it is.
 */
fun View.applyStatusBarInsetMarginTop(apply: Boolean) {
    if (!apply) return
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialTop = params.topMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = initialTop + statusBarTop
        view.requestLayout()
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
