package app.contact.details

/** Observes the contact with [phoneNumber]; the view model's jobs run it under "getContactByPhone". */
class ObserveCustomerContactDataContinuation(
    private val viewModel: ContactViewModel,
    private val phoneNumber: String
) : suspend () -> Unit {
    override suspend operator fun invoke() = viewModel.observeCustomerContactData(phoneNumber)
}
