/*
 * Sets the view model's title to the themed label for the request's limit code. The code must
 * parse to a limit value; if it parses to null, the !! throws NullPointerException.
 */
package membership.limits

import android.content.res.Resources
import app.mirelix.MireLixMapper
import app.ui.util.ThemeUtils
import membership.billing.FeesAndLimits

class ThemeColorResolver(
    private val viewModel: CustomizeLimitViewModel
) : ((Resources.Theme, FeesAndLimits) -> Unit) {
    override fun invoke(theme: Resources.Theme, request: FeesAndLimits) {
        val limitValue = MireLixMapper.parseLimitValue(request.code)!!
        viewModel.titleState.setValue(
            ThemeUtils.getThemeString(theme, MireLixMapper.getLabelForLimit(limitValue))
        )
    }
}
