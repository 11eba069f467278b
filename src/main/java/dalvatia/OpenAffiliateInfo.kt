/*
 * A function that ignores its Unit argument and navigates the given fragment to the affiliate info
 * destination, so it fits an event that carries no data.
 */
package dalvatia

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigate
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

internal class OpenAffiliateInfo(private val fragment: DalvaTiaFragment) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.navigate(ActionOnlyNavDirections(R.id.toAffiliateInfo))
    }
}
