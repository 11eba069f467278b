package contact2

import kotlinx.coroutines.flow.first

suspend fun UnknownContactViewModel.invite() {
    // first() suspends for one emission and throws if the flow completes empty; postValue works
    // from any thread.
    inviteLink.postValue(contactRepository.avatarUri.first().toString())
}

/** The unknown-contact dialog's invite click (PaymentContactUnknownDialogBinding) launches this. */
class InviteContactCoroutine(val viewModel: UnknownContactViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.invite()
    }
}
