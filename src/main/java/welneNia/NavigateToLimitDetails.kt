/*
 * A function object that takes a limit code and navigates the fragment to limit details, using
 * ToLimitDetails through navigateSafely.
 */
package welneNia

import app.fragment.navigateSafely
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment

class NavigateToLimitDetails(
    private val fragment: WelneNiaFragment,
) : (String) -> Unit {

    override fun invoke(limitCode: String) {
        fragment.navigateSafely(directions = ToLimitDetails(
                limitCode = limitCode
            ))
    }
}
