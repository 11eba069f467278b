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
import app.view.tree.j0_2
import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity

/**
 * Window-insets callback that receives the view and the insets.
 */
class ForceUpdateViewBinder(private val activity: ForceUpdateActivity) :
    Function2<View, j0_2, j0_2> {

    override fun invoke(view: View, windowInsets: j0_2): j0_2 {
        // Only the toolbar takes the top system-bar inset. The container takes the bottom, left
        // and right insets instead.
        applyTopInset(activity.binding.toolbar, windowInsets.systemBarsTop())
        applyBottomInset(activity.binding.container, windowInsets.systemBarsBottom())
        applyLeftInset(activity.binding.container, windowInsets.systemBarsLeft())
        applyRightInset(activity.binding.container, windowInsets.systemBarsRight())

        return j0_2.b
    }
}
