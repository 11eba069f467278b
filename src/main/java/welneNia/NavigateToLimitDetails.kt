package welneNia

import navigation.navigateSafely
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment

class NavigateToLimitDetails(
    private val fragment: WelneNiaFragment,
) : (String) -> Unit {

    /**
     * The code reaches the destination as the "limitCode" argument that ToLimitDetails builds.
     */
    override fun invoke(limitCode: String) {
        navigateSafely(
            view = fragment,
            direction = ToLimitDetails(
                limitCode = limitCode
            )
        )
    }
}
