/*
 * Sets a window's status bar to dark icons (light variant) or light icons (dark variant), keeping
 * the bar transparent in both cases.
 */
package app.fragment

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

fun Window.setLightStatusBar() {
    // A light appearance means dark icons for light content.
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
    statusBarColor = Color.TRANSPARENT
}

fun Window.setDarkStatusBar() {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
    statusBarColor = Color.TRANSPARENT
}
