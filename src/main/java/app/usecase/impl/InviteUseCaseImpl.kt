package app.usecase.impl

import android.net.Uri
import app.api.ImageRepository
import app.api.PhotoRepository
import app.di.component2.AvatarRepository
import image.ProfileImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InviteUseCaseImpl(
    private val inviteSource: PhotoRepository,
    private val inviteRepository: ImageRepository
) : AvatarRepository {

    override fun getProfileImage(): Flow<ProfileImage?> = inviteSource.observeAvatar()

    /**
     * compressImage runs on every emitted avatar URI, and its result, null included, is emitted.
     */
    override fun getInviteUri(): Flow<Uri?> =
        inviteSource.observeAvatarUri().map { inviteRepository.compressImage(it) }
}
