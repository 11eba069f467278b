/*
 * Function object that, when invoked with Unit, navigates the given ZalleRenFragment along the
 * toStatus action through navigateSafely.
 */
package zalleren

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.info.ZalleRenFragment

class OpenStatusLambda(private val fragment: ZalleRenFragment) : (Unit) -> Unit{
    override fun invoke(p: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toStatus))
    }
}
