/*
 * A screen bound to PassCodeViewModel that receives a token as its only navigation argument and
 * moves on once the view model emits credentials. Its dependencies come from
 * DaggerForgotPassCodeComponent and are assigned in onCreate before the base class's onCreate.
 * After the view is bound, the token is stored on the view model as pendingPassCode and the
 * credentials stream is observed. The next destination therefore receives both the token and the
 * passCode emitted with it.
 */
package tech.prirelix.global.feature.forgot.passcode.create

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen as AnalyticsScreen
import app.di.DaggerForgotPassCodeComponent
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import app.passcode2.BasePasscodeFragment
import app.passcode4.ToConfirmPassCodeFragment
import app.passcode.create.CreatePassCodeFragmentArgs
import app.passcode4.PassCodeViewModel
import app.ui.listeners2.FieldClickListener
import com.chaos.view.PinView
import java.util.Objects
import passcode.binding.CreatePasscodeBindingBase
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

class CreatePassCodeFragment :
    BasePasscodeFragment<PassCodeViewModel, CreatePasscodeBindingBase>(
        PassCodeViewModel::class.java, R.layout.forgot_passcode_create_fragment
    ) {
    override val screen: AnalyticsScreen get() = AnalyticsScreen.AUTH_PASSCODE

    override fun getPinView(): PinView = binding.passcodeLayout.pinView

    override fun getKeyboardView(): NumericKeyboardView = binding.passcodeLayout.keyboardView

    // Reads the required "token" navigation argument
    private val args by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CreatePassCodeFragmentArgs::class.java.classLoader
        // A missing key and a null value are rejected separately, each with an
        // IllegalArgumentException, so the token is always a non-null string past this point.
        if (!bundle.containsKey("token")) {
            throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
        }
        val token = bundle.getString("token")
            ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        CreatePassCodeFragmentArgs(token)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = MainApplication.component()
        Objects.requireNonNull(dependencies)
        val component = DaggerForgotPassCodeComponent(dependencies)
        val eventTracker = component.dependencies.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelFactory()
        val navigator = component.dependencies.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        // Injection happens before super.onCreate, so the base class finds the factories already
        // set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@CreatePassCodeFragment.viewModel)
            toolbar.setNavigationOnClickListener(FieldClickListener(this@CreatePassCodeFragment, 11))

        }
        // This is the first and only read of args, so a bad argument bundle throws here in
        // onViewCreated rather than at creation.
        viewModel.pendingPassCode = args.token
        // Each emitted pair is split into token and passCode, and both are passed on through
        // navigateSafely as ToConfirmPassCodeFragment.
        observeData(viewModel.credentials) { (token, passCode) -> navigateSafely(
            ToConfirmPassCodeFragment(
                token,
                passCode
            )
        ) }
    }
}
