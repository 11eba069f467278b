/*
 * Shows the editable profile screen. It binds the view model, sends its phone, email, address and
 * picture events to navigation handlers, and listens for a passcode result handed back through the
 * current back-stack entry's saved state under "auth_identity". A lazily created image picker
 * uploads a chosen image or PDF URI through the view model and shows errors as toasts. Its pending
 * image URI is saved across recreation.
 */
package tech.prirelix.global.feature.profile.info

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.binding4.ToolbarImageBinding
import navresult.ResultObserver
import app.presentation.ImagePicker
import app.startup2.StartupComponent
import app.ui.base.BaseBindingFragment
import app.lifecycle.MainApplication
import profile.info.NavigateToChangeAddress
import profile.info.NavigateToChangeEmail
import profile.info.NavigateToChangePhone
import profile.info.PasscodeResultHandler
import profile.info.ProfileViewModel
import profile.info.ShowPictureBottomSheet
import tech.prirelix.global.R

class ProfileFragment : BaseBindingFragment<ProfileViewModel, ToolbarImageBinding>(
    ProfileViewModel::class.java,
    R.layout.profile_fragment
) {

    override val screen: Screen = Screen.EDIT_PROFILE

    internal val viewModelHolder by lazy {
        ImagePicker(
            fragment = this,
            onImageUri = ProfileUriUpdater(this),
            onPdfUri = ProfilePhotoUriUpdater(this),
            onError = ProfileTextCallback(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupComponent.builder()
            .appComponent(MainApplication.component())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Restores the URI saved in onSaveInstanceState. On a first start the bundle is null, so
        // the pending URI stays null.
        viewModelHolder.pendingImageUri = savedInstanceState?.getString("Photo.Selection.image_uri")
            ?.let { Uri.parse(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null pending URI is written as null and reads back as null.
        outState.putString(
            "Photo.Selection.image_uri",
            viewModelHolder.pendingImageUri?.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ProfileFragment.viewModel
            toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this@ProfileFragment).navigateUp() }
        }

        observeData(viewModel.phoneEvent, NavigateToChangePhone(this))
        observeData(viewModel.emailEvent, NavigateToChangeEmail(this))
        observeData(viewModel.addressEvent, NavigateToChangeAddress(this))
        observeData(viewModel.pictureEvent, ShowPictureBottomSheet(this))

        val onPasscodeResult = PasscodeResultHandler(this)

        // With no current back-stack entry, no passcode observer is registered. The observer is
        // tied to the view lifecycle, so it is added again on each view creation.
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { stackEntry ->
            stackEntry.savedStateHandle
                .getLiveData<String>("auth_identity")
                .observe(
                    viewLifecycleOwner,
                    ResultObserver(stackEntry, onPasscodeResult)
                )
        }
    }
}
