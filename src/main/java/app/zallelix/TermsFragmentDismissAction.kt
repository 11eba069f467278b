/*
 * A callback that takes Unit and calls navigateToFaq on the ZalleLixFragment it holds.
 */
package app.zallelix

import tech.prirelix.global.feature.notifications.terms.ZalleLixFragment

class TermsFragmentDismissAction(private val fragment: ZalleLixFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateToFaq()

    }

}
