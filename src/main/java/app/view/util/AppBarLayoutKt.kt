/*
 * Ties an AppBarLayout's elevation to scrolling in two ways: a RecyclerView scroll listener that
 * sets the elevation itself, or a view scroll-change listener built from AppBarElevationListener.
 */
package app.view.util

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.attachElevationOnScroll(view: RecyclerView) {
    view.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // At the top of the list the elevation is 0. Otherwise it is the scroll offset
                // divided by 3, capped at 20: an offset of 45 gives 15f, and 90 gives 30, capped
                // to 20f.
                elevation = if (!recyclerView.canScrollVertically(-1)) {
                    0f
                } else {
                    val scrollOffset = recyclerView.computeVerticalScrollOffset() / 3
                    if (scrollOffset > 20) 20f else scrollOffset.toFloat()
                }
            }
        }
    )
}

fun AppBarLayout.attachScrollChangeListener(scrollingViewId: View) {
    // setOnScrollChangeListener exists only from API 23, so below that nothing is attached.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        scrollingViewId.setOnScrollChangeListener(
            AppBarElevationListener(
                this,
                scrollingViewId
            )
        )
    }
}
