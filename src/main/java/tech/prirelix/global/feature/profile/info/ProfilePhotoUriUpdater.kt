/*
 * Passes a picked URI to the profile view model's uploadUserImage, as a plain function object.
 */
package tech.prirelix.global.feature.profile.info

import android.net.Uri

class ProfilePhotoUriUpdater(private val fragment: ProfileFragment) : Function1<Uri, Unit> {

    override fun invoke(uri: Uri) {
        fragment.viewModel.uploadUserImage(uri)
    }
}
