/*
 * Shows the member section header by inserting memberHeader.value at index 0, or hides it by
 * removing index 0; true and false calls must alternate.
 */
package app.selravel.list

import payment.contact.CategoryHeaderItem
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun toggleMemberHeader(fragment: ContactListFragment, param: Boolean) {
        if (param) {
            fragment.memberAdapter.add(
                position = 0,
                item = fragment.memberHeader.value as CategoryHeaderItem
            )
        } else {
            fragment.memberAdapter.removeAt(index = 0)
        }
    }
