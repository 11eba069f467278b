/*
 * Navigates the contact list to toQuaviViaFragment through navigateSafely with no arguments, the
 * same action the permission view's by-phone button fires.
 */
package app.selravel.list

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun navigateToQuaviVia(fragment: ContactListFragment) {
                fragment.navigateSafely(ActionOnlyNavDirections(R.id.toQuaviViaFragment))
            }
