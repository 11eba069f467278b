/*
 * View model for the unknown contact, holding an avatar repository, an error listener and an
 * invite-link event.
 */
package contact2

import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.di.component2.AvatarRepository

class UnknownContactViewModel(
    val contactRepository: AvatarRepository,
    val eventTracker: ErrorListener,
) : BaseViewModel() {

    /**
     * The invite extension posts the string form of the repository's first avatarUri value here.
     */
    val inviteLink = SingleLiveEvent<String>()
}
