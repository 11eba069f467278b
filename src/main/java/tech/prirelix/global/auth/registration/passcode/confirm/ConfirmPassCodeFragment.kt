/*
 * Shows the step where the user re-enters a passcode that was passed in through navigation
 * arguments. The earlier value is stored in the view model as savedPassCode. After that, each
 * passcodeInput value goes to a ConfirmPassCodeVerifyLambda and each errorText value goes to a
 * PassCodeTextLambda. The base passcode fragment gets its keyboard and PIN views from
 * binding.appBar.
 */
package tech.prirelix.global.auth.registration.passcode.confirm

import app.ui.listeners2.ActionClickListener
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.lifecycle.MainApplication
import com.chaos.view.PinView
import app.di.factory.ConfirmPassCodeFragmentArgs
import app.di.factory.ConfirmPassCodeVerifyLambda
import app.di.factory.ConfirmPassCodeViewModel
import app.di.factory.PassCodeTextLambda
import app.binding3.ToolbarBinding
import injection.AuthComponent
import app.passcode2.BasePasscodeFragment
import app.biometric2.BiometricAuthenticator
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView
import java.util.Objects

class ConfirmPassCodeFragment: BasePasscodeFragment<ConfirmPassCodeViewModel,ToolbarBinding>(ConfirmPassCodeViewModel::class.java,
   R.layout.auth_confirm_pass_code_fragment
) {
    private val screenId = Screen.AUTH_CONFIRM_PASS_CODE_SCREEN
    override val screen: Screen
        get() = screenId

    /**
     * biometricChecker is a lateinit field. Assigning it here, before super.onCreate, means it is
     * set before any later lifecycle callback can read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the auth component
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val authComponent = AuthComponent(appComponent)
        listenerRegistry = Objects.requireNonNull(authComponent.appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = authComponent.createFactory()
        navigatorFactory = Objects.requireNonNull(authComponent.appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method")
        biometricChecker = Objects.requireNonNull(authComponent.appComponent.getPaging(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    lateinit var biometricChecker: BiometricAuthenticator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ConfirmPassCodeFragment.viewModel
            toolbar.setNavigationOnClickListener(ActionClickListener(this@ConfirmPassCodeFragment,3))
        }

        // The argument's passCode property is itself an object whose passCode field holds the
        // value. navArgs throws when its value is read if the fragment has no arguments.
        val argsPassCode = navArgs<ConfirmPassCodeFragmentArgs>().value.passCode.passCode
        // Stored before the observers below are attached, so the first input that reaches
        // ConfirmPassCodeVerifyLambda already finds savedPassCode set.
        viewModel.savedPassCode = argsPassCode
        observeData(viewModel.passcodeInput, ConfirmPassCodeVerifyLambda(this))
        observeData(viewModel.errorText, PassCodeTextLambda(this))
    }

   override fun getKeyboardView(): NumericKeyboardView {
       return binding.appBar.keyboardView
   }

   override fun getPinView(): PinView {
       return binding.appBar.pinView
   }
}
