/*
 * Runs step 2 of 3 of the change-phone flow. It reads a required identificationToken argument,
 * writes it into the view model's phoneNumberState, binds the layout, and sends the view model's
 * change-phone action and phone-taken message to their handlers. Injection runs before
 * super.onCreate.
 */
package tech.prirelix.global.feature.profile.phone

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.binding4.ProfileChangePhoneNumberBinding
import app.lifecycle.MainApplication
import app.startup2.StartupComponent
import changephone.ChangePhoneActionHandler
import changephone.ChangePhoneNumberFragmentArgs
import changephone.ChangePhoneNumberViewModel
import changephone.PhoneTakenHandler
import profile.base.BaseProfileSectionFragment
import tech.prirelix.global.R

class ChangePhoneNumberFragment :
    BaseProfileSectionFragment<ChangePhoneNumberViewModel, ProfileChangePhoneNumberBinding>(
        ChangePhoneNumberViewModel::class.java,
        R.layout.profile_change_phone_number
    ) {

    override val screen: Screen = Screen.ME_SECTION_UPDATE_PHONE_NUMBER_SCREEN

    override val titleRes = R.string.profile_title_changePhone
    override val subtitleRes = R.string.profile_label_changePhoneStep2
    override val activityProgress = 2
    override val activityTotal = 3

    /**
     * Lazy, so the arguments are first read in onViewCreated. A missing key or a null value throws
     * IllegalArgumentException.
     */
    private val identificationToken: String by lazy {
        val bundle = requireArguments()
        bundle.classLoader = ChangePhoneNumberFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("identificationToken")) {
            throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("identificationToken")
            ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupComponent.builder()
            .appComponent(MainApplication.appComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Written again on every view creation, so the view model receives the argument again
        // after its view is destroyed and recreated.
        viewModel.phoneNumberState.value = identificationToken
        binding.apply {
            setViewModel(this@ChangePhoneNumberFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Both observers are registered anew each time the view is created.
        observeData(
            data = viewModel.changePhoneAction,
            action = ChangePhoneActionHandler(this)
        )
        observeData(
            data = viewModel.phoneTakenMessage,
            action = PhoneTakenHandler(this)
        )
    }
}
