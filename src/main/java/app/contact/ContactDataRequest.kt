package app.contact

import tech.prirelix.global.domain.entity.payment.ContactCustomerId

/**
 * Data class equality and hash compare both contactId and quaviVia.
 */
data class ContactDataRequest(val contactId: ContactCustomerId, val quaviVia: Boolean)
