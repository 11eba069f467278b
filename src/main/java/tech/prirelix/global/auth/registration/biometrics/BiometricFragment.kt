/*
 * Shows the biometric step of registration on a scrolling layout that is bound to a
 * BiometricViewModel. onCreate fills the injected fields from an AuthComponent built on
 * MainApplication.component, then hands over to the base fragment. On each onResume the fragment
 * asks biometricChecker whether biometrics can be used, and if they cannot it navigates to the
 * splash screen. onViewCreated wires the binding, the primary button and the view model's events,
 * and applyInsets pads the content around the system bars.
 */
package tech.prirelix.global.auth.registration.biometrics

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.biometric.BiometricFragmentArgs
import app.biometric.BiometricViewModel
import app.biometric.onBackPressedCoroutine
import app.camera.photo.TaggedClickListener
import app.binding3.ScrollContentBinding
import app.fragment.navigateSafely
import injection.AuthComponent
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import kotlinx.coroutines.launch
import app.ui.observers.StateObserver
import app.biometric2.BiometricAuthenticator
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment
import androidx.core.view.WindowInsetsCompat as SystemInsets
import java.util.Objects

class BiometricFragment: BaseBindingFragment<BiometricViewModel,ScrollContentBinding>(BiometricViewModel::class.java
    , R.layout.auth_biometric_fragment
){
    private val screenId = Screen.AUTH_BIOMETRIC
    override val screen : Screen
        get() = screenId
    /**
     * Launches onBackPressedCoroutine for the view model in its viewModelScope, so that work is
     * tied to the view model rather than to this view, then returns whether this instance is a
     * QuizCompletionFragment.
     */
    override fun isQuizCompletion(): Boolean {
        val model = viewModel
        model.viewModelScope.launch { onBackPressedCoroutine(model) }
        return (this as Any) is QuizCompletionFragment
    }
     /**
      * Evaluated on first access only. requireArguments throws if the fragment has no arguments,
      * and a missing "passCode" key or a null value throws IllegalArgumentException. The bundle's
      * class loader is set to the args class's loader before anything is read.
      */
     val passCodeArg: String by lazy{
        val bundle = requireArguments()
        bundle.classLoader = BiometricFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("passCode")) {
            throw IllegalArgumentException("Required argument \"passCode\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("passCode")
            ?: throw IllegalArgumentException("Argument \"passCode\" is marked as non-null but was passed a null value.")
    }
    lateinit var biometricChecker: BiometricAuthenticator
    /**
     * The fields are assigned before super.onCreate, so they are already set when the base class's
     * onCreate runs. A null from any component getter fails here with the given message.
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
    override fun onResume() {
        super.onResume()
        // This is checked on every resume, not just once, so a change in biometric availability
        // made while the user was away is seen when they return.
        if (!biometricChecker.isAvailable(requireContext())) {
            navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@BiometricFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            primaryButton.setOnClickListener(TaggedClickListener(this@BiometricFragment, 6))
        }
        viewModel.events.observe(viewLifecycleOwner, StateObserver(this@BiometricFragment,3))
    }
    override fun applyInsets(view: View) {
        view.applyWindowInsets{ insetsView, insets ->
            insetsView.setPadding(
                insets.systemBarsLeft,
                0,
                insets.systemBarsRight,
                insets.systemBarsBottom
            )
            // Returning CONSUMED keeps these insets from reaching child views, and the top padding
            // stays at 0.
            SystemInsets.CONSUMED
        }
    }
}
