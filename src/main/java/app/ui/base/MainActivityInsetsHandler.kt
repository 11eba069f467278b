/*
 * Listener that moves the top system bar inset onto the activity's title view and passes the
 * bottom inset to navigationHandler.setBadgeCount. It returns the insets unchanged rather than
 * CONSUMED, so they keep going to other views. It reads activity.binding, so it must run after
 * setContentView in BaseActivity.onCreate.
 */
package app.ui.base

import androidx.core.view.WindowInsetsCompat
import android.view.View
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsTop
import app.view.util.WindowInsetsUtils

class MainActivityInsetsHandler(private val activity: BaseActivity) :
    (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        WindowInsetsUtils.applyTopInset(
            activity.binding.titleTv,
            insets.systemBarsTop
        )
        activity.navigationHandler.setBadgeCount(insets.systemBarsBottom)
        return insets
    }
}
