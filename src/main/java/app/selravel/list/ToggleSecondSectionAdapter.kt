/*
 * Shows the other-contacts header by inserting otherHeader.value at index 0, or hides it by
 * removing index 0; calls must alternate.
 */
package app.selravel.list

import payment.contact.CategoryHeaderItem
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun toggleOtherHeader(fragment: ContactListFragment, param: Boolean) {
        if (param) {
            fragment.otherAdapter.add(
                position = 0,
                item = fragment.otherHeader.value as CategoryHeaderItem
            )
        } else {
            fragment.otherAdapter.removeAt(index = 0)
        }
    }
