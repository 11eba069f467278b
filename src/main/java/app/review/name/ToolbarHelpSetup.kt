/*
 * Restyles the review screen's toolbar. It paints the app bar and toolbar in the theme's primary
 * color, replaces the navigation icon with an always-shown help action, hides the title, and pins
 * the motion layout in its collapsed state. Nothing happens when the fragment has no binding.
 */
package app.review.name

import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isGone
import androidx.core.content.ContextCompat
import app.fragment.setLightStatusBar
import app.ui.util.getThemeColorFromTheme
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.review.ReviewNameFragment

class ToolbarHelpSetup(val fragment: ReviewNameFragment) : Function1<Boolean, Unit> {

    override fun invoke(isAppBarExpanded: Boolean) {
        fragment.binding?.apply {
            val color = fragment.requireContext().theme.getThemeColorFromTheme(com.ixrerex.dv.R.attr.colorPrimary)
            appBar.setBackgroundColor(color)
            toolbar.setBackgroundColor(color)
            toolbar.navigationIcon = null
            // Removing the item first keeps repeated calls from adding a second help entry.
            toolbar.menu.removeItem(R.id.helpMenuItem)
            toolbar.menu.add(Menu.NONE, R.id.helpMenuItem, Menu.NONE, R.string.general_button_openHelp)
                .apply {
                    icon = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.ic_help_on_p
                    )
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener(HelpMenuClickListener(fragment))
                }
            fragment.requireActivity().window.setLightStatusBar()
            titleTv.text = ""
            titleTv.isGone = true
            // Start and end are both collapsed, so the layout cannot animate open.
            motionLayout.setTransition(R.id.collapsed, R.id.collapsed)
            fragment.finishOnBack = true
        }
    }
}
