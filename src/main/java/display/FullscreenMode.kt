package display

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Lets the screen's content draw behind the status and navigation bars of the whole window.
 */
fun Activity.setFullscreenMode() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
