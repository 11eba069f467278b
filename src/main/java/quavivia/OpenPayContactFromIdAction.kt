/*
 * A function object that takes a contact customer id and navigates the QuaviVia fragment with
 * ToPayContact, always setting the QuaviVia flag to true.
 */
package quavivia

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.feature.selraVel.quavivia.QuaviViaFragment

class OpenPayContactFromIdAction(
    private val fragment: QuaviViaFragment
) : (ContactCustomerId) -> Unit {

    override fun invoke(contactId: ContactCustomerId) {
        fragment.navigateSafely(ToPayContact(contactId = contactId, quaviVia = true))
    }
}
