/*
 * Does the same as onContactName: it pushes the contact's name into the view model's
 * contactNameEvent.
 */
package app.selravel.list

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun onOtherContactName(fragment: ContactListFragment, param: Contact) {
            fragment.viewModel.contactNameEvent.setValue(param.name)
        }
