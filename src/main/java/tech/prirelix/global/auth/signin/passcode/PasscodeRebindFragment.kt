/*
 * Handles the passcode step of rebinding an account. The fragment builds on BasePasscodeFragment:
 * it hands the base class the numeric keyboard and pin view from the nested passcode layout and
 * binds RebindViewModel to the layout. Passcode input changes from the view model are observed for
 * as long as the view lives. The navigation arguments are exposed lazily, so they are parsed only
 * when first read.
 */
package tech.prirelix.global.auth.signin.passcode

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import com.chaos.view.PinView
import app.binding3.CreatePasscodeBaseBinding
import di.DaggerAuthComponent
import app.passcode3.PasscodeRebindFragmentArgs
import app.passcode3.RebindViewModel
import app.observers.ObserverDispatcher
import app.passcode2.BasePasscodeFragment
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

internal class PasscodeRebindFragment :
    BasePasscodeFragment<RebindViewModel, CreatePasscodeBaseBinding>(
        RebindViewModel::class.java,
        R.layout.auth_rebind_passcode_fragment,
    ) {

    override val screen: Screen = Screen.AUTH_REBIND_PASS_CODE
    override fun getKeyboardView(): NumericKeyboardView =
        binding.passcodeLayout.keyboardView
    override fun getPinView(): PinView =
        binding.passcodeLayout.pinView

    /**
     * The property is a public Lazy object, not a delegate, so readers must call .value. The first
     * read parses the arguments and throws if no bundle is attached.
     */
    val identificationTokenArg: Lazy<PasscodeRebindFragmentArgs> = lazy {
        PasscodeRebindFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the base passcode fragment's creation runs with
        // dependencies already set.
        DaggerAuthComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PasscodeRebindFragment.viewModel
            // The toolbar's back arrow pops the back stack directly, leaving the screen without
            // any view-model step.
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }
        // An accepted passcode goes on to the confirm step, with the identification token.
        viewModel.passcodeInput.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
    }
}
