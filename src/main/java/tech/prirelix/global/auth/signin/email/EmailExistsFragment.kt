/*
 * Handles the sign-in screen shown for an email that already has an account. The email arrives as
 * a navigation argument and is pushed into EmailExistsViewModel whenever the view is created. The
 * layout then binds to that view model. Two view-model events decide where the user goes next: a
 * token event opens the one-time-password step carrying that token, and a finish event goes to the
 * change-email destination.
 */
package tech.prirelix.global.auth.signin.email

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.binding3.BaseSignUpBinding
import di.DaggerAuthComponent
import email.EmailExistsFragmentArgs
import email.EmailExistsToOtpAction
import app.analytics.EmailExistsViewModel
import app.fragment.navigateSafely
import tech.prirelix.global.R

internal class EmailExistsFragment :
    BaseOnboardingFragment<EmailExistsViewModel, BaseSignUpBinding>(
        EmailExistsViewModel::class.java,
        R.layout.auth_email_exists_fragment,
    ) {

    override val screen: Screen = Screen.AUTH_EMAIL_EXISTS

    override fun getTitleRes(): Int = R.string.auth_label_emailAddress
    /**
     * The arguments are parsed once, on first access. requireArguments throws if the fragment was
     * opened without a bundle.
     */
    private val emailArg: String by lazy {
        EmailExistsFragmentArgs.fromBundle(requireArguments()).email
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAuthComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so it overwrites any email the view model held, for
        // example one edited before a configuration change.
        viewModel.email.value = emailArg
        with(binding3) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EmailExistsFragment.viewModel
        }

        // The emitted token is the only data passed to the OTP action. The email is not forwarded
        // by this fragment.
        observeData(viewModel.tokenEvent) {
            navigateSafely(
                EmailExistsToOtpAction(
                    it
                )
            )
        }

        observeData(viewModel.finishEvent) {
            // An action-only direction carries no arguments, so the change-email destination
            // starts without the current email.
            navigateSafely(ActionOnlyNavDirections(R.id.to_email_change))
        }
    }
}
