/*
 * Hosts the first step of the passcode change. It wires its own dependencies from the application
 * component and reads the identification id from the fragment arguments. It hands that id to the
 * view model before it starts observing. When the view model emits credentials, it navigates to
 * MilaRixFragment with the new passcode and the identification id.
 */
package tech.prirelix.global.feature.changePasscode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.analytics.screen.Screen
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import app.passcode2.BasePasscodeFragment
import app.passcode4.PassCodeViewModel
import com.chaos.view.PinView
import factory.MapViewModelFactory
import java.util.Objects
import javax.inject.Provider
import passcode.NewPasscodeFragmentArgs
import passcode.ToMilaRixFragment
import passcodebinding.ChangePasscodeNewFragmentBinding
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

/**
 * Change passcode, step one: the new passcode. An accepted entry goes on to the confirm step
 * together with the identification the old passcode gave.
 */
class NewPasscodeFragment : BasePasscodeFragment<PassCodeViewModel, ChangePasscodeNewFragmentBinding>(
    PassCodeViewModel::class.java,
    R.layout.change_passcode_new_fragment
) {

    override val screen: Screen = Screen.CHANGE_PASS_CODE_SCREEN

    override fun getKeyboardView(): NumericKeyboardView = binding.keyboardView

    override fun getPinView(): PinView = binding.pinView

    /**
     * The property is lazy, so the arguments are read on first use in onViewCreated.
     * requireArguments throws IllegalStateException if the fragment was created without arguments.
     */
    private val args by lazy { NewPasscodeFragmentArgs.fromBundle(requireArguments()) }

    /**
     * All three dependencies are assigned before super.onCreate, so they are in place when the
     * base class's onCreate runs. requireNonNull throws NullPointerException with the given
     * message if the component returns null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        listenerRegistry = Objects.requireNonNull(component.eventTracker(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = MapViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                PassCodeViewModel::class.java to Provider { PassCodeViewModel(component.provideCallAdapters()) }
            )
        )
        navigatorFactory = Objects.requireNonNull(component.navigatorFactory(), "Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbarContent.title.setText(R.string.auth_title_createYouPassCode)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        // The identification id is stored on pendingPassCode before the observer below is
        // registered.
        viewModel.pendingPassCode = args.identificationId
        // The pair is (identification, new passcode).
        observeData(viewModel.credentials) { (identificationId, passCode) ->
            navigateSafely(ToMilaRixFragment(passCode, identificationId))
        }
    }
}
