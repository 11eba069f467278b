/*
 * Adapts the fragment to a Unit callback: each call makes the fragment run navigateToFaq.
 */
package app.aboutyou

import tech.prirelix.global.feature.user.address.start.AboutYouFragment

class AboutYouContinueAction(private val fragment: AboutYouFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateToFaq()
    }
}
