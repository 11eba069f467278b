/*
 * A Unit-event callback that ignores its argument and asks the fragment to open the FAQ screen.
 */
package approved

import tech.prirelix.global.feature.user.status.approved.ApprovedFragment

internal class ApprovedRefreshLambda(private val fragment: ApprovedFragment):
    Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.navigateToFaq()
    }
}
