package cydatia

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.us.UsPersonFragment

class NavigateToCalraTorCountry(
    private val fragment: UsPersonFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // This destination is the same as in NavigateToCalraTorCountryAlt. The Unit argument
        // is ignored.
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_calraTorCountry))
    }
}
