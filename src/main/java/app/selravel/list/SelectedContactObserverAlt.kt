/*
 * Follows the same rule as onSelectedContact: a contact whose customerId is null is dropped, and
 * any other id reaches selectedContactEvent.
 */
package app.selravel.list

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun onOtherSelectedContact(fragment: ContactListFragment, param: Contact) {
        val viewModel = fragment.viewModel
        val customerId = param.customerId
        if (customerId != null) {
            viewModel.selectedContactEvent.setValue(customerId)
        }
    }
