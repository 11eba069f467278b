/*
 * Pads the force-update screen for the system bars: as a window-insets listener it applies the top
 * bar inset to the toolbar and the bottom, left and right bar insets to the container.
 */
package app.forceupdate

import android.view.View
import app.ui.util.applyBottomInset
import app.ui.util.applyLeftInset
import app.ui.util.applyRightInset
import app.ui.util.applyTopInset
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import androidx.core.view.WindowInsetsCompat
import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity

class ForceUpdateViewBinder(private val activity: ForceUpdateActivity) :
    Function2<View, WindowInsetsCompat, WindowInsetsCompat> {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        activity.binding.toolbar.applyTopInset(windowInsets.systemBarsTop)
        activity.binding.container.applyBottomInset(windowInsets.systemBarsBottom)
        activity.binding.container.applyLeftInset(windowInsets.systemBarsLeft)
        activity.binding.container.applyRightInset(windowInsets.systemBarsRight)

        // Returning CONSUMED means child views get consumed insets, so they do not pad again for
        // the same bars.
        return WindowInsetsCompat.CONSUMED
    }
}
