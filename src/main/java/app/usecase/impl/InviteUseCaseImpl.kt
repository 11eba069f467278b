package app.usecase.impl

import android.net.Uri
import app.api.ImageRepository
import app.api.PhotoRepository
import app.di.component2.AvatarRepository
import referral.InvitedPeople
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InviteUseCaseImpl(
    private val inviteSource: PhotoRepository,
    private val inviteRepository: ImageRepository
) : AvatarRepository {

    override val profileImage: Flow<InvitedPeople?> get() = inviteSource.observeAvatar()

    /**
     * compressImage runs on every emitted avatar URI that is not null, and its result, null included, is emitted.
     */
    override val avatarUri: Flow<Uri?> get() =
        inviteSource.observeAvatarUri().map { it?.let { uri -> inviteRepository.compressImage(uri) } }
}
