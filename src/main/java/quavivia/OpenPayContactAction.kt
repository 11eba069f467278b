package quavivia

import app.fragment.navigateSafely
import beneficiary.CustomerContactData
import tech.prirelix.global.feature.selraVel.quavivia.QuaviViaFragment

class OpenPayContactAction(
    private val fragment: QuaviViaFragment
) : (CustomerContactData) -> Unit {

    override fun invoke(contactData: CustomerContactData) {
        val id = contactData.wittyId
        // beneficiaryId stays null here; the contact is identified only by its wittyId.
        fragment.navigateSafely(ToPayContactDetails(beneficiaryId = null, contactId = id, quaviVia = true))
    }
}
