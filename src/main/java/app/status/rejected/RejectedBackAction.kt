package app.status.rejected

import tech.prirelix.global.feature.user.status.rejected.RejectedFragment

/**
 * Ignores its Unit argument and opens the help pages from the held fragment.
 */
class RejectedBackAction(private val fragment: RejectedFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateToFaq()
    }
}
