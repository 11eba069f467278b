package app.contact.details

import tech.prirelix.global.domain.entity.payment.ContactCustomerId

/** Observes the details of [contactId]; the view model's jobs run it under "getContactDetails". */
class ObserveContactDetailsContinuation(
    private val viewModel: ContactViewModel,
    private val contactId: ContactCustomerId
) : suspend () -> Unit {
    override suspend operator fun invoke() = viewModel.observeContactDetails(contactId)
}
