/*
 * Opens the pay-contact-details screen with beneficiaryId set to null, the given id as contactId,
 * and quaviVia false.
 */
package app.selravel.list

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

fun navigateToPayContactDetails(fragment: ContactListFragment, param: ContactCustomerId) {
            fragment.navigateSafely(
                ToPayContactDetailsDirections(null, param, false)
            )
        }
