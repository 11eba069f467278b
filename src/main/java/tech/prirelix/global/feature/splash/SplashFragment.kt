/*
 * Runs the splash screen: it builds the splash view model from six providers taken from the
 * application component, asks Firebase Dynamic Links whether the launching intent carries a link,
 * and hands the result to the view model. Each of the view model's events is observed with an
 * action object that receives this fragment, and showUiBlockingStub swaps the loader for a
 * blocking message with a close button. Inset handling is overridden with an empty body, and the
 * status bar style is applied to the activity window.
 */
package tech.prirelix.global.feature.splash

import app.analytics.screen.Screen
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.common.collect.ImmutableMap
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import factory.MapViewModelFactory
import listeners.FragmentClickListener
import app.navigation.StageNavigator
import app.component3.AccountTokenProvider
import app.component3.DeviceInfoProvider
import app.component3.LocaleProvider
import app.component3.NetworkProvider
import app.component3.ProfileProvider
import app.component3.StorageProvider
import app.splash.DeepLinkNavigateAction
import app.splash.EmulatorErrorAction
import app.splash.NavigateToAuthAction
import app.splash.NavigateToPasscodeAction
import app.splash.NavigateToTelbeRoAction
import app.splash.OpeningResultForwarder
import app.splash.RootedErrorAction
import app.splash.SplashViewModel
import splash.SplashViewModelProvider
import splashbinding.SplashBinding
import tech.prirelix.global.R
import app.fragment.setLightStatusBar
import utils.DeepLinkErrorCallback
import utils.DeepLinkSuccessCallback

class SplashFragment : BaseBindingFragment<SplashViewModel, SplashBinding>(SplashViewModel::class.java, R.layout.splash_fragment) {
    override val screen = Screen.SPLASH
    /**
     * Lazy because findNavController needs the fragment to sit in a navigation host; it is
     * resolved on first use, not at construction.
     */
    val navigatorLazy = lazy { StageNavigator(NavHostFragment.findNavController(this), true) }

    /** Hides the loader and shows the blocking stub with the given message and its close button. */
    fun showUiBlockingStub(textRes: Int) {
        // requireView throws if called while the fragment has no view, before onCreateView or
        // after onDestroyView.
        val view = requireView()
        view.findViewById<View>(R.id.loader).visibility = View.GONE
        view.findViewById<View>(R.id.uiBlockingStub).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.uiBlockingStubTv).setText(textRes)
        view.findViewById<Button>(R.id.closeBtn).setOnClickListener(FragmentClickListener(this, 14))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val graph = MainApplication.component()
        // Each provider wraps the same application component, and all six go to
        // SplashViewModelProvider in this order.
        val deviceProvider = DeviceInfoProvider(graph)
        val profileProvider = ProfileProvider(graph)
        val netProvider = NetworkProvider(graph)
        val storageProvider = StorageProvider(graph)
        val localeProvider = LocaleProvider(graph)
        val tokenProvider = AccountTokenProvider(graph)

        val splashViewModelProvider = SplashViewModelProvider(
            deviceProvider,
            profileProvider,
            netProvider,
            storageProvider,
            localeProvider,
            tokenProvider,
            0
        )
        listenerRegistry = graph.provideClock()
        // The factory's map holds a single entry, keyed by SplashViewModel's class, so that is the
        // only class it has a provider for.
        viewModelFactory = MapViewModelFactory(ImmutableMap.of(SplashViewModel::class.java, splashViewModelProvider))
        navigatorFactory = graph.detailsState
        // Called after the three fields are set, the same order the other fragments here use with
        // BaseBindingFragment.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's intent is read once here; both the link lookup and the extras passed to
        // readDeepLink come from this same instance.
        val intent = requireActivity().intent
        val onDeepLinkDetected: (Uri?) -> Unit = { uri ->
            viewModel.readDeepLink(uri, intent.extras)
        }
        // The success and failure callbacks get the same lambda and intent, so both paths lead
        // into one entry point, readDeepLink, which accepts a nullable uri.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(DeepLinkSuccessCallback(onDeepLinkDetected, intent))
            .addOnFailureListener(DeepLinkErrorCallback(onDeepLinkDetected, intent))
        binding.lifecycleOwner = viewLifecycleOwner
        // Each of the seven events has its own action object, all constructed with this fragment.
        observeData(viewModel.deepLinkAuthorisedEvent, RootedErrorAction(this))
        observeData(viewModel.deepLinkFallbackEvent, EmulatorErrorAction(this))
        observeData(viewModel.openingStateEvent, OpeningResultForwarder(this))
        observeData(viewModel.authRequiredEvent, NavigateToAuthAction(this))
        observeData(viewModel.telbeRoEvent, NavigateToTelbeRoAction(this))
        observeData(viewModel.passcodeRequiredEvent, NavigateToPasscodeAction(this))
        observeData(viewModel.deepLinkEvent, DeepLinkNavigateAction(this))
    }

    /**
     * Overridden with no body, so this screen does no inset handling of its own.
     */
    override fun applyInsets(view: View) = Unit

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }
}
