package tech.prirelix.global.auth.registration.residence.waite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class AddResidenceFragmentDirections private constructor() {
    companion object {
        /** To the screen that confirms the country was added to the wait list. */
        @JvmStatic
        fun toSuccess(): NavDirections = ActionOnlyNavDirections(R.id.to_success)
    }
}
