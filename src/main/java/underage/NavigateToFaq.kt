/*
 * A callback taking Unit that passes each call on to the fragment's navigateToFaq.
 */
package underage

import tech.prirelix.global.feature.user.status.underage.UnderageFragment

class NavigateToFaq(val fragment: UnderageFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateToFaq()
    }
}
