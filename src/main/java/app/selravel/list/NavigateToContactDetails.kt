/*
 * Navigates from the contact list to toContactDetails through navigateSafely; the param string is
 * ignored and no arguments are passed.
 */
package app.selravel.list

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun navigateToContactDetails(fragment: ContactListFragment, param: String) {
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.toContactDetails))
        }
