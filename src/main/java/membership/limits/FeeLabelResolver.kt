/*
 * Picks the subtitle for the sub-config whose code matches. The first match supplies its monthly
 * fee. A fee above zero is formatted into the per-month label; a fee of zero or less, a missing
 * fee or no match all give the free label. BigDecimal comparison uses compareTo, so 0.00 counts as
 * free. The result goes to the view model's subtitle state.
 */
package membership.limits

import android.content.res.Resources
import app.ui.util.ThemeUtils
import java.math.BigDecimal
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class FeeLabelResolver(
    private val viewModel: CustomizeLimitViewModel
) : ((String, Resources.Theme, List<MembershipSubConfig>) -> Unit) {
    override fun invoke(code: String, theme: Resources.Theme, subconfigs: List<MembershipSubConfig>) {
        val subConfig = subconfigs.firstOrNull { subConfig ->
            subConfig.code == code
        }
        val message = subConfig?.feePerMonth?.let { feePerMonth ->
            if (feePerMonth.value > BigDecimal.ZERO) {
                ThemeUtils.getFormattedThemeString(
                    theme,
                    R.string.membership_label_perMonth,
                    viewModel.moneyFormatter.format(feePerMonth)
                )
            } else {
                ThemeUtils.getThemeString(theme, R.string.membership_label_free)
            }
        } ?: ThemeUtils.getThemeString(theme, R.string.membership_label_free)
        viewModel.subtitleState.setValue(message)
    }
}
