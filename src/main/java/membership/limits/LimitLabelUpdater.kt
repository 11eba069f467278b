/*
 * Sets the view model's extraText to a theme-resolved label, the customize label when the limit is
 * already increased and otherwise the increase label.
 */
package membership.limits

import android.content.res.Resources
import app.ui.util.ThemeUtils
import tech.prirelix.global.R

class LimitLabelUpdater(private val viewModel: MembershipLimitDetailsViewModel) :
        (Boolean, Resources.Theme) -> Unit {
    override fun invoke(isLimitIncreased: Boolean, theme: Resources.Theme) {
        // The string is looked up through the given theme rather than plain resources.
        viewModel.extraText.setValue(ThemeUtils.getThemeString(theme, when (isLimitIncreased) {
            true -> R.string.membership_label_limitCustomize
            else -> R.string.membership_label_limitIncrease
        }))
    }
}
