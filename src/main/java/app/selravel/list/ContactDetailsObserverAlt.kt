/*
 * Does the same as onContactDetails: it pushes the contact's customerId, unchecked for null, into
 * contactDetailsEvent.
 */
package app.selravel.list

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun onOtherContactDetails(fragment: ContactListFragment, param: Contact) {
            fragment.viewModel.contactDetailsEvent.setValue(param.customerId)
        }
