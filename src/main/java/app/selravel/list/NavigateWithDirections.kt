/*
 * Passes any caller-built NavDirections straight to the fragment's navigateSafely, unchanged.
 */
package app.selravel.list

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun navigateWithDirections(fragment: ContactListFragment, param: NavDirections) {
                fragment.navigateSafely(param)
            }
