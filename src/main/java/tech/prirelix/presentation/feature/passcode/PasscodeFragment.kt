/*
 * Runs the passcode entry screen. onCreate fills the injected fields by hand from the application
 * component, and onViewCreated binds each view model LiveData to a callback object. Biometric
 * unlock runs through statusObserver, which is attached to biometricCredential only between
 * onStart and onStop. The companion's viewModelOf lets those callbacks reach the view model.
 */
package tech.prirelix.presentation.feature.passcode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.auth.presentation.AuthServiceFactory
import app.auth.presentation.LoggerFactory
import app.auth.presentation.PreferenceFactory
import app.auth.presentation.RepositoryFactory
import app.auth.presentation.ScopeFactory
import app.auth.presentation.SessionFactory
import app.auth.presentation.StorageFactory
import app.biometric2.BiometricAuthenticator
import app.databinding5.PinScreenBinding
import app.fragment.FragmentHelper
import app.lifecycle.MainApplication
import app.navigation.StageNavigator
import app.ui.base.BaseBindingFragment
import com.google.common.collect.ImmutableMap
import factory.MapViewModelFactory
import java.util.Objects
import passcode2.BiometricVisibilityLambda
import passcode2.PasscodeAuthLambda
import passcode2.PasscodeAuthResultLambda
import passcode2.BiometricItemBackgroundLambda
import passcode2.PasscodeForgottenLambda
import passcode2.PasscodePopBackLambda
import passcode2.PasscodeSubmitLambda
import passcode2.PasscodeTextLambda
import passcode2.PasscodeViewModel
import passcode2.StateHolderFactory
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

class PasscodeFragment : BaseBindingFragment<PasscodeViewModel, PinScreenBinding>(
    viewModelClass = PasscodeViewModel::class.java,
    layoutRes = R.layout.passcode_fragment
), NumericKeyboardView.BiometricsClickListener {
    /**
     * For the LOGIN auth type this finishes the whole activity and returns true; any other type,
     * including a null authType, returns false and leaves the activity running.
     */
    override fun isQuizCompletion(): Boolean {
        return if (authType == PasscodeAuthType.LOGIN) {
            requireActivity().finish()
            true
        } else {
            false
        }
    }

    /**
     * Read once, on first access, from the argument key "user_identifier"; requireArguments throws
     * if there are no arguments, and the value is null when the key is absent.
     */
    val authType by lazy { requireArguments().getParcelable<PasscodeAuthType>("user_identifier") }
    override val screen: Screen get() { return screenType }

    override fun onBiometricsClick() =  viewModel.showBiometricsDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies provided by the application component
        val component = Objects.requireNonNull(MainApplication.Companion.component())
        // Each of the seven factories wraps the same component, and the result serves below as the
        // Provider for PasscodeViewModel.
        val stateHolderFactory = StateHolderFactory(
            RepositoryFactory(component),
            ScopeFactory(component),
            SessionFactory(component),
            StorageFactory(component),
            LoggerFactory(component),
            AuthServiceFactory(component),
            PreferenceFactory(component)
        )
        // requireNonNull throws a NullPointerException with this message if the component returns
        // null.
        analyticsTracker = Objects.requireNonNull(
            component.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = MapViewModelFactory(ImmutableMap.of<Class<out ViewModel>, Provider<ViewModel>>(PasscodeViewModel::class.java, stateHolderFactory))
        navigatorFactory = Objects.requireNonNull(
            component.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        biometricAuthenticator = Objects.requireNonNull(
            component.paging,
            "Cannot return null from a non-@Nullable component method"
        )
        // Called only after every field above is set, so they are already in place when the base
        // class runs its own creation.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // activity is null once the fragment is detached, and in that case the keyboard is not
        // touched.
        activity?.let { FragmentHelper.hideKeyboard(it) }
    }

    override fun onStart() {
        super.onStart()
        // statusObserver is a single lazy instance, so onStop removes the same object. Adding it
        // again on each start makes LiveData deliver its current value, if there is one, which
        // starts another decrypt.
        viewModel.biometricCredential.observe(viewLifecycleOwner, statusObserver)
    }

    override fun onStop() {
        super.onStop()
        viewModel.biometricCredential.removeObserver(statusObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = this@PasscodeFragment.viewLifecycleOwner
            setViewModel(this@PasscodeFragment.viewModel)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            // Each stream gets its own callback object. The callbacks for errorMessage and
            // errorVisible also receive the binding.
            observeData(this@PasscodeFragment.viewModel.header, PasscodeSubmitLambda(this@PasscodeFragment))
            observeData(this@PasscodeFragment.viewModel.passcodeSuccess, PasscodePopBackLambda(this@PasscodeFragment))
            observeData(this@PasscodeFragment.viewModel.accountResult, PasscodeAuthLambda(this@PasscodeFragment))
            observeData(this@PasscodeFragment.viewModel.otpId, PasscodeAuthResultLambda(this@PasscodeFragment))
            observeData(this@PasscodeFragment.viewModel.errorMessage, PasscodeTextLambda(this))
            observeData(this@PasscodeFragment.viewModel.loading2, BiometricVisibilityLambda(this@PasscodeFragment))

            observeData(this@PasscodeFragment.viewModel.errorVisible, BiometricItemBackgroundLambda(this, this@PasscodeFragment))

            observeData(this@PasscodeFragment.viewModel.otpData, PasscodeForgottenLambda(this@PasscodeFragment))

            // Digits from the custom keyboard go into pinView, and its biometric key calls
            // onBiometricsClick.
            keyboard.bindInput(pinView, null)
            keyboard.setBiometricClickListener(this@PasscodeFragment)
            root.findViewById<View>(R.id.forgotPassFl).setOnClickListener { this@PasscodeFragment.viewModel.onForgotPasscode() }

            // Set last, after every observer above is attached.
            this@PasscodeFragment.viewModel.authType.value = authType
        }
    }

    /**
     * Filled in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var biometricAuthenticator: BiometricAuthenticator

    private val screenType = Screen.PASSCODE

    /**
     * findNavController throws if the fragment is not inside a navigation host; lazy defers that
     * lookup until first use.
     */
    val stageNavigator by lazy { StageNavigator(NavHostFragment.findNavController(this), true) }

    // Unlocks the stored passcode with biometrics and submits it
    private val statusObserver by lazy {
        // decrypt gets the credential and three callbacks: the no-op UnitSupplier,
        // BiometricErrorAction, and PasscodeSubmitHandler, which sends the String it receives to
        // checkPasscode.
        Observer<Any?> { credential ->
            biometricAuthenticator.decrypt(
                this,
                credential,
                UnitSupplier,
                BiometricErrorAction(this),
                PasscodeSubmitHandler(this)
            )
        }
    }

    companion object Companion {
        // Gives the callbacks of this screen access to the protected view model
        fun viewModelOf(f: PasscodeFragment): PasscodeViewModel {
            return f.viewModel
        }
    }
}
