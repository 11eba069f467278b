/*
 * Function object that, given a MembershipSubConfig, navigates from the ApplyLimitDialog to the
 * top-up destination and passes the config through ToTopupArgs.
 */
package app.membership.applylimit

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.ApplyLimitDialog

class NavigateToTopup(private val dialog: ApplyLimitDialog) : (MembershipSubConfig) -> Unit {

    override fun invoke(config: MembershipSubConfig) {
        dialog.navigateSafely(ToTopupArgs(config))
    }
}
