/*
 * Packages navigation to the person info destination as a Unit-taking function, so it can be
 * passed wherever a (Unit) -> Unit callback is expected.
 */
package feature.tax

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.tax.PublicFunctionPersonFragment

class NavigateToPersonInfoAction(val fragment: PublicFunctionPersonFragment):
    (Unit) -> Unit {

    override operator fun invoke(unit: Unit) = fragment.navigateSafely(
        ActionOnlyNavDirections(R.id.toPublicFunctionPersonInfo))
}
