/*
 * Shows the screen where the user creates a passcode, built on BasePasscodeFragment. The base
 * class gets the keyboard and PIN views through getKeyboardView and getPinView, both taken from
 * binding.passCodeLayout. onCreate injects the listener registry, view model factory and navigator
 * factory before super.onCreate. onViewCreated then binds the view model, sets the toolbar's
 * navigation click and hands each passcodeInput value to a PassCodePromptHandler.
 */
package tech.prirelix.global.auth.registration.passcode

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import com.chaos.view.PinView
import app.binding3.BaseCreatePassCodeBinding
import injection.AuthComponent
import cybelor.DispatchingClickListener
import app.passcode.flow.PassCodePromptHandler
import app.passcode.flow.PassCodeViewModel
import app.passcode2.BasePasscodeFragment
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView
import java.util.Objects

class PassCodeFragment: BasePasscodeFragment<PassCodeViewModel,BaseCreatePassCodeBinding>(PassCodeViewModel::class.java,
   R.layout.auth_pass_code_fragment
) {
    private val screenId = Screen.AUTH_PASSCODE
    override val screen: Screen
        get() = screenId

   override fun getKeyboardView(): NumericKeyboardView {
       return binding.passCodeLayout.keyboardView
   }

   override fun getPinView(): PinView {
       return binding.passCodeLayout.pinView
   }

    /**
     * Fields are set before super.onCreate, so the base class finds them assigned. A null from a
     * component getter throws with the given message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the auth component
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val authComponent = AuthComponent(appComponent)
        listenerRegistry = Objects.requireNonNull(authComponent.appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = authComponent.createFactory()
        navigatorFactory = Objects.requireNonNull(authComponent.appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PassCodeFragment.viewModel
            toolbar.setNavigationOnClickListener(DispatchingClickListener(this@PassCodeFragment,7))
        }

        // Observed only after the binding is set up, so the handler runs with the view model
        // already bound to the layout.
        observeData(viewModel.passcodeInput, PassCodePromptHandler(this))
    }
}
