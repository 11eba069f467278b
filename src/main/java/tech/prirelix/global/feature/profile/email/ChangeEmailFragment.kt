/*
 * Collects the new email address as step 2 of 3 of the email change. The identificationToken
 * argument is pushed into the view model when the view is created, the layout is bound to the view
 * model, and the input gets focus. A navigateEvent hides the keyboard and moves to
 * ZalneBexFragment with the event's email, otpToken and identificationToken. An emailTakenEvent
 * shows a message with a fixed title and the emitted text.
 */
package tech.prirelix.global.feature.profile.email

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.changeemail.ChangeEmailFragmentArgs
import app.changeemail.ChangeEmailViewModel
import app.changeemail.ToZalneBexDirections
import app.binding4.EmailInputBinding
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import java.util.Objects
import messages.showMessage
import profile.base.BaseProfileSectionFragment
import app.startup2.StartupComponent
import tech.prirelix.global.R
import extensions.hideKeyboard

internal class ChangeEmailFragment : BaseProfileSectionFragment<ChangeEmailViewModel, EmailInputBinding>(
    viewModelClass = ChangeEmailViewModel::class.java,
    layoutId = R.layout.profile_change_email,
) {

    override val screen = Screen.ME_SECTION_UPDATE_EMAIL_SCREEN

    override val titleRes: Int
        get() = R.string.profile_title_changeEmail

    override val subtitleRes: Int
        get() = R.string.profile_label_changeEmailStep2

    override val activityProgress: Int
        get() = 2

    override val activityTotal: Int
        get() = 3

    /**
     * This uses the same lazy check as otpId: an absent "identificationToken" key or a null value
     * throws IllegalArgumentException on first read.
     */
    private val identificationToken: String by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = ChangeEmailFragmentArgs::class.java.classLoader }.containsKey("identificationToken")) {
            throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("identificationToken")
            ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        val component = StartupComponent(appComponent, null)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.appComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        // The dependencies are set before super.onCreate so they exist while the base class
        // initialises.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token is seeded on each view creation, before the binding gets the view model, so
        // bound expressions see it from the start.
        viewModel.identificationToken.setValue(identificationToken)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ChangeEmailFragment.viewModel
            emailInput.requestFocus()
        }

        observeData(viewModel.navigateEvent) { navigationEvent ->
            binding.emailInput.hideKeyboard()
            // All three values come from the emitted event, not from this fragment's argument, so
            // the view model decides which identification token travels on.
            navigateSafely(
                ToZalneBexDirections(
                    navigationEvent.email,
                    navigationEvent.otpToken,
                    navigationEvent.identificationToken,
                ),
            )
        }

        // The emitted string becomes the message body, and the title is always the email-taken
        // label.
        observeData(viewModel.emailTakenEvent) { error: String ->
            messageHost.showMessage(
                getString(R.string.profile_label_emailTakenTitle),
                error,
            )
        }
    }

    companion object
}
