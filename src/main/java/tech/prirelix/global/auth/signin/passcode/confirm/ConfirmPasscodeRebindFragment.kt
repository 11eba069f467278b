/*
 * Confirms the new passcode in the rebind flow and then sends the user home. onCreate injects the
 * fragment first, then copies the first-entry passcode and the identification token from the
 * navigation arguments into the view model. onViewCreated binds the layout to the view model and
 * wires two exits. The toolbar's back arrow goes up one step, and any emission of passcodeInput
 * goes home.
 */
package tech.prirelix.global.auth.signin.passcode.confirm

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import com.chaos.view.PinView
import app.binding3.PasscodeBaseBinding
import di.DaggerRebindComponent
import app.fragment.navigateSafely
import app.passcode2.BasePasscodeFragment
import signin.passcode.rebind.ConfirmPasscodeRebindFragmentArgs
import passcoderebind.ConfirmPasscodeRebindFragmentDirections
import signin.passcode.rebind.ConfirmPasscodeRebindViewModel
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

class ConfirmPasscodeRebindFragment : BasePasscodeFragment<ConfirmPasscodeRebindViewModel, PasscodeBaseBinding>(
    ConfirmPasscodeRebindViewModel::class.java,
    R.layout.auth_rebind_confirm_passcode_fragment,
) {

    override val screen: Screen = Screen.AUTH_REBIND_CONFIRM_PASS_CODE_SCREEN

    override fun getKeyboardView(): NumericKeyboardView = binding.passcodeLayout.keyboardView

    override fun getPinView(): PinView = binding.passcodeLayout.pinView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        DaggerRebindComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = ConfirmPasscodeRebindFragmentArgs.fromBundle(requireArguments())
        // The view model is written only after super.onCreate returns.
        viewModel.originalPasscode.value = args.passcode
        viewModel.rebindingToken.value = args.identificationToken
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the binding to the view's lifecycle means LiveData in the layout updates only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The back arrow pops one navigation step rather than leaving the whole rebind flow.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The passcode event, sent once the new passcode is saved, leads home; its value is not read.
        viewModel.passcodeInput.observe(viewLifecycleOwner) {
            navigateSafely(ConfirmPasscodeRebindFragmentDirections.fromConfirmPasscodeRebindToHome())
        }
    }
}
