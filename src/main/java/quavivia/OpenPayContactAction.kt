package quavivia

import app.fragment.navigateSafely
import beneficiary.CustomerContactData
import tech.prirelix.global.feature.selraVel.quavivia.QuaviViaFragment

class OpenPayContactAction(
    private val fragment: QuaviViaFragment
) : (CustomerContactData) -> Unit {

    override fun invoke(contactData: CustomerContactData) {
        val id = contactData.customerId
        // beneficiaryId stays null here; the contact is identified only by its customer id.
        fragment.navigateSafely(ToPayContactDetails(beneficiaryId = null, contactId = id, quaviVia = true))
    }
}
