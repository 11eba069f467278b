package app.fragment

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * A light appearance gives dark icons for light content, and the transparent bar lets content show
 * through.
 */
fun setLightStatusBar(mWindow: Window) {
    WindowInsetsControllerCompat(mWindow, mWindow.decorView).isAppearanceLightStatusBars = true
    mWindow.statusBarColor = Color.TRANSPARENT
}

fun setDarkStatusBar(mWindow: Window) {
    WindowInsetsControllerCompat(mWindow, mWindow.decorView).isAppearanceLightStatusBars = false
    mWindow.statusBarColor = Color.TRANSPARENT
}
