/*
 * Hosts the second step of the passcode change. It builds its own MilaRixViewModel from the
 * application component and copies the first-step passcode and identification id from its
 * arguments into the view model. It then hands each passcodeInput emission to CloseFlowAction. The
 * confirm label is passed to SetPassCodeTextAction.
 */
package tech.prirelix.global.feature.changePasscode.milaRix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.passcode2.BasePasscodeFragment
import com.chaos.view.PinView
import factory.MapViewModelFactory
import java.util.Objects
import javax.inject.Provider
import milarix.CloseFlowAction
import milarix.FragmentBundleSupplier
import milarix.MilaRixFragmentArgs
import milarix.MilaRixViewModel
import milarix.SetPassCodeTextAction
import passcodebinding.ChangePasscodeReleaseFragmentBinding
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

/**
 * Change passcode, step two: the new passcode again. A match sends it with the identification and
 * closes the flow.
 */
internal class MilaRixFragment : BasePasscodeFragment<MilaRixViewModel, ChangePasscodeReleaseFragmentBinding>(
    MilaRixViewModel::class.java,
    R.layout.change_passcode_release_fragment
) {

    override val screen: Screen = Screen.CHANGE_PASS_CODE_RELEASE_SCREEN

    override fun getKeyboardView(): NumericKeyboardView = binding.keyboardView

    override fun getPinView(): PinView = binding.pinView

    /**
     * The property is lazy, so the bundle from FragmentBundleSupplier is read only on first use,
     * in onViewCreated.
     */
    private val args by lazy { MilaRixFragmentArgs.fromBundle(FragmentBundleSupplier(this).invoke()) }

    /**
     * The tracker and both factories are assigned before super.onCreate, so the base class has
     * them when its onCreate runs. requireNonNull throws NullPointerException with its message if
     * the component returns null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        listenerRegistry = Objects.requireNonNull(component.eventTracker(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = MapViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                MilaRixViewModel::class.java to Provider {
                    MilaRixViewModel(component.provideFileStore(), component.provideCallAdapters(), component.errorListener())
                }
            )
        )
        navigatorFactory = Objects.requireNonNull(component.navigatorFactory(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        SetPassCodeTextAction(this).invoke(getString(R.string.auth_label_confirmYouPassCode))
        // Both values are set before the observer below is registered, so the view model holds the
        // first passcode to check the repeated entry against.
        viewModel.savedPassCode = args.passCode
        viewModel.identificationId = args.identificationId
        observeData(viewModel.passcodeInput, CloseFlowAction(this))
    }
}
