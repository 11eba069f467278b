package contact2

import kotlinx.coroutines.flow.first

suspend fun UnknownContactViewModel.invite() {
    // first() suspends for one emission and throws if the flow completes empty; postValue works
    // from any thread.
    inviteLink.postValue(contactRepository.avatarUri.first().toString())
}
