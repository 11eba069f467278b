/*
 * Fills the profile view model's live data from two flows, user info and photo status. The flows
 * are combined, so once each has emitted, any new value from either recomputes every state with
 * the latest pair. userState is set to LOADING before collection starts and to CONTENT on each
 * pair. collect suspends for as long as the combined flow keeps running.
 */
package profile.info

import android.net.Uri
import state.ContentState
import country2.CountryNames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import user.Customer
import user.UserInfo
import app.photo.PhotoStatus

internal class ProfileInfoCollector(private val viewModel: ProfileViewModel) {

    suspend fun collect() {
        viewModel.userState.setValue(ContentState.LOADING)

        val userInfoFlow: Flow<UserInfo> = viewModel.profileInteractor.observeUserInfo()
        val photoStatusFlow: Flow<PhotoStatus> = viewModel.profileInteractor.observePhotoStatus()
        // The error handler and userState are passed to collectSafely together with the combined
        // flow.
        viewModel.collectSafely(
            combine(userInfoFlow, photoStatusFlow) { userInfo, photoStatus -> Pair(userInfo, photoStatus) },
            viewModel.errorHandler,
            viewModel.userState
        )
            .collect { (userInfo, photoData) ->
                viewModel.userState.setValue(ContentState.CONTENT)
                viewModel.isUploading.setValue(userInfo is Customer)
                viewModel.loadingState.setValue(photoData.isUploadingInProgress)

                // A local photo file, when one is present, takes priority over the stored image;
                // without a file, userImage is used.
                val imageUri = photoData.imageFile?.let(Uri::fromFile)
                viewModel.imageUriState.setValue(imageUri ?: userInfo.userImage)
                // nameState receives the phone number as a plus sign and the country code, then
                // the shortened number. For example, code 49 and 1701234 give "+49 1701234".
                viewModel.nameState.setValue(
                    "+${userInfo.phoneNumberCountryCode} ${userInfo.shortenPhoneNumber}"
                )
                viewModel.phoneState.setValue(userInfo.emailAddress)

                // emailState is updated only when an address exists. With no address it keeps its
                // previous value, while workerExitState becomes false.
                val address = userInfo.address
                viewModel.workerExitState.setValue(
                    if (address == null) {
                        false
                    } else {
                        viewModel.emailState.setValue(
                            viewModel.userRepository.formatAddress(
                                address,
                                CountryNames.displayName(address.country)
                            )
                        )
                        true
                    }
                )
            }
    }
}
