/*
 * Jumps the fragment's contacts list back to position 0; the Unit parameter is unused.
 */
package app.selravel.list

import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun scrollToTop(fragment: ContactListFragment, param: Unit) {
            fragment.contactsBinding.contactsList.scrollToPosition(0)
        }
