/*
 * Collects the e-mail address during registration, with three consent checkboxes whose text can
 * hold tappable spans. After injection in onCreate, onViewCreated binds the EmailViewModel,
 * focuses the field with the keyboard shown, and observes two view model events. navigateNext
 * leads to the phone step, and emailExistsEvent leads to the e-mail-exists screen, carrying the
 * event's value as the navigation argument.
 */
package tech.prirelix.global.auth.registration.email

import app.analytics.screen.Screen
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.binding3.BaseEmailBinding
import email.EmailViewModel
import email.ToEmailExistsDirections
import app.fragment.navigateSafely
import injection.AuthComponent
import extensions.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import text.LinkClickMovementMethod
import java.util.Objects

class EmailFragment : BaseOnboardingFragment<EmailViewModel,BaseEmailBinding>(EmailViewModel::class.java,
    R.layout.auth_email_content
) {
    override val screen = Screen.AUTH_EMAIL
    override fun getTitleRes() = R.string.auth_label_emailAddress
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the auth component
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val authComponent = AuthComponent(appComponent)
        listenerRegistry = Objects.requireNonNull(authComponent.appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = authComponent.createFactory()
        navigatorFactory = Objects.requireNonNull(authComponent.appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method")
        // Fields are set before super.onCreate, so the base class sees them during its own
        // onCreate. A null from a component getter throws with the given message.
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emailBinding = binding3
        emailBinding.apply {
            viewModel = this@EmailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Focus the e-mail field and show the keyboard after a short delay
        lifecycleScope.launch {
            // Focus and the keyboard are requested 50 ms after view creation, outside the current
            // call, in the fragment's lifecycleScope.
            delay(50L)
            emailBinding.emailEt.requestFocus()
            emailBinding.emailEt.showKeyboard()
        }
        // Setting a movement method lets spans inside the checkbox text react to touches.
        emailBinding.firstCheckBox.movementMethod = LinkClickMovementMethod
        emailBinding.thirdCheckBox.movementMethod = LinkClickMovementMethod
        emailBinding.secondCheckBox.movementMethod = LinkClickMovementMethod
        // Applies the viewModel and lifecycleOwner set above to the views now rather than at the
        // next frame.
        emailBinding.executePendingBindings()
        observeData(viewModel.navigateNext) {
            //discard keyboard
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // WindowInsetsController exists only from API 30 (R). On older versions the
                // keyboard is not hidden here before navigating.
                binding.root.windowInsetsController?.hide(WindowInsets.Type.ime())
            }
            navigateSafely(ActionOnlyNavDirections(R.id.to_phone))
        }
        observeData(viewModel.emailExistsEvent) {
            navigateSafely(ToEmailExistsDirections(it))
        }
    }
}
