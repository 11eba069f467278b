/*
 * Implements the user-documents use case on top of a file repository: reset makes a temp file,
 * hands its file URI to both the local avatar update and the remote avatar upload through
 * runForUser, then clears the file cache and refreshes notifications. Disabling push notifications
 * also clears the cache.
 */
package app.usecase.impl

import android.net.Uri
import app.api.AccountRepository
import app.api.FileRepository
import app.api.NotificationApi
import app.api.ProfileApi
import app.di.component2.FileRepository as UserDocumentsUseCase
import app.util3.UserDataProvider

class UserDocumentsUseCaseImpl(
    private val fileRepository: FileRepository,
    private val cacheStore: AccountRepository,
    private val userRepository: NotificationApi,
    private val transactionRunner: UserDataProvider,
    private val remoteStore: ProfileApi,
) : UserDocumentsUseCase {

    override suspend fun uploadIfPossible(uri: Uri) {
        val tempFile = fileRepository.copyUriToFile(uri)
        fileRepository.deleteFile(tempFile)
    }

    override suspend fun reset() {
        // A null temp file ends reset early, so nothing after this runs.
        val tempFile = fileRepository.createTempFile() ?: return
        transactionRunner.runForUser(
            { cacheStore.updateAvatar(Uri.fromFile(tempFile)) },
            { remoteStore.uploadAvatar(Uri.fromFile(tempFile)) },
        )
        fileRepository.clearCache()
        userRepository.refreshNotifications()
    }

    override suspend fun enablePushNotification(enabled: Boolean) {
        if (!enabled) {
            fileRepository.clearCache()
        }
    }
}
