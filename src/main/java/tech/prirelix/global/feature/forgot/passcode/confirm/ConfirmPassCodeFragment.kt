/*
 * A screen bound to ConfirmPassCodeViewModel that receives a token and a passcode as navigation
 * arguments. Its dependencies come from DaggerForgotPassCodeComponent and are assigned in onCreate
 * before the base class's own onCreate runs. Once the view exists, the layout is bound to the view
 * model and passcodeInput is observed through ConfirmPassCodeCloseCallback. Only after that are
 * the two argument values stored on the view model.
 */
package tech.prirelix.global.feature.forgot.passcode.confirm

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen as AnalyticsScreen
import app.camera.photo.ActionClickListener
import app.di.DaggerForgotPassCodeComponent
import app.lifecycle.MainApplication
import app.passcode2.BasePasscodeFragment
import app.passcode.confirm.ConfirmPassCodeCloseCallback
import app.passcode.confirm.ConfirmPassCodeFragmentArgs
import app.passcode.confirm.ConfirmPassCodeViewModel
import com.chaos.view.PinView
import java.util.Objects
import passcode.binding.ConfirmPasscodeBindingBase
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

class ConfirmPassCodeFragment :
    BasePasscodeFragment<ConfirmPassCodeViewModel, ConfirmPasscodeBindingBase>(
        ConfirmPassCodeViewModel::class.java,
        R.layout.forgot_passcode_confirm_fragment
    ) {
    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.AUTH_CONFIRM_PASS_CODE_SCREEN

    override fun getPinView(): PinView =
        binding.passcodeLayout.pinView

    override fun getKeyboardView(): NumericKeyboardView =
        binding.passcodeLayout.keyboardView

    // Reads the required "token" and "passCode" navigation arguments
    private val args by lazy {
        val bundle = requireArguments()
        // The class loader is set before any value is read, so values are unparcelled with the
        // loader that loaded the args class.
        bundle.classLoader = ConfirmPassCodeFragmentArgs::class.java.classLoader
        // An absent key and a key present with a null value raise different
        // IllegalArgumentException messages, and both arguments must be non-null strings for the
        // screen to proceed.
        if (!bundle.containsKey("token")) {
            throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
        }
        val token = bundle.getString("token")
            ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("passCode")) {
            throw IllegalArgumentException("Required argument \"passCode\" is missing and does not have an android:defaultValue")
        }
        val passCode = bundle.getString("passCode")
            ?: throw IllegalArgumentException("Argument \"passCode\" is marked as non-null but was passed a null value.")
        ConfirmPassCodeFragmentArgs(token, passCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = MainApplication.component()
        // This throws a NullPointerException if the application component is missing, before
        // anything is built from it.
        Objects.requireNonNull(dependencies)
        val component = DaggerForgotPassCodeComponent(dependencies)
        val eventTracker = component.dependencies.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelFactory()
        val navigator = component.dependencies.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        // The tracker, the view model factory and the navigator factory are assigned first, so
        // they are already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@ConfirmPassCodeFragment.viewModel)
            toolbar.setNavigationOnClickListener(ActionClickListener(this@ConfirmPassCodeFragment, 16))
        }
        observeData(viewModel.passcodeInput, ConfirmPassCodeCloseCallback(this))
        viewModel.apply {
            // These are assigned after the observer is registered. The values come from the lazy
            // args, which are parsed on this first access, so a bad argument bundle throws here.
            token = args.token
            storedPassCode = args.passCode
        }
    }
}
