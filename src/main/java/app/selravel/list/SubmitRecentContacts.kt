/*
 * Casts the untyped list to List<Nothing>, unchecked at runtime, and submits it to the adapter
 * read from headerState.recentAdapter.value.
 */
package app.selravel.list

import tech.prirelix.global.feature.selraVel.list.ContactListFragment

@Suppress("UNCHECKED_CAST")
fun submitRecentContacts(fragment: ContactListFragment, param: List<*>) {
            fragment.headerState.recentAdapter.value.submitList(
                param as List<Nothing>
            )
        }
