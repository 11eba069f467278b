/*
 * Base for the app's activities: it wraps the base context with LocaleUtils, inflates
 * activity_main through data binding, creates a MainViewModel and turns its LiveData events into
 * toasts, navigation, finishing and deep-link handling. Activity results and back presses are
 * offered to the hosted BaseFragments first, and the default handling runs only if none of them
 * takes the event. Deep links arrive in onNewIntent, are resolved through Firebase Dynamic Links
 * and handed to mainViewModel.readDeepLink, and the result comes back through deepLinkResult.
 * Every user interaction calls binder.resetAttempts.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.di.component2.SessionLockService
import app.di.component2.NotificationService
import factory.ComponentFactory
import utils.DeepLinkSuccessCallback
import utils.DeepLinkErrorCallback
import app.ui.util.applyWindowInsets
import app.util3.LocaleUtils
import app.databinding.OnlineStatusBaseBinding
import app.lifecycle.MainApplication
import app.presentation.viewmodel.MainViewModel
import app.ui.util.DeepLinkNavigator
import app.ui.observers.ScreenObserver
import app.camera.photo.ViewStateObserver
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch
import javax.inject.Inject
import tech.prirelix.global.R

abstract class BaseActivity : ActivityBase() {

    @Inject
    lateinit var binder: SessionLockService

    @Inject
    lateinit var navigationHandler: NotificationService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelProviderFactory: ComponentFactory

    /**
     * Built on first use and then reused. Reading it before viewModelProviderFactory is injected
     * throws, because the lateinit field is still unset.
     */
    val router by lazy { viewModelProviderFactory.createComponent(this) }

    /**
     * Assigned in onCreate only after initViews returns, so subclass code in initViews must not
     * read it.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Assigned in onCreate before initViews. MainActivityInsetsHandler also reads titleTv from it.
     */
    lateinit var binding: OnlineStatusBaseBinding

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context becomes the activity's base context, so every resource loaded later,
        // including the layout in onCreate, is resolved through it.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var dispatched = false
        // Each top-level fragment is asked first, then its direct children; the walk stops at the
        // first BaseFragment whose handleActivityResult returns true.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                // A true here breaks out of the outer loop at once, so this fragment's children
                // are not asked.
                dispatched = fragment.handleActivityResult(requestCode, resultCode, data)
                if (dispatched) {
                    break
                }
            }
            val childFragmentManager = fragment.childFragmentManager
            // Only one level down is searched. For example, a host fragment that is not a
            // BaseFragment still has its child screens asked, but grandchildren never are.
            for (childFragment in childFragmentManager.fragments) {
                if (childFragment is BaseFragment) {
                    dispatched = childFragment.handleActivityResult(requestCode, resultCode, data)
                    if (dispatched) {
                        break
                    }
                }
            }
            if (dispatched) {
                break
            }
        }

        // When no fragment claimed the result, the base class handles it.
        if (!dispatched) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Top-level fragments are tried newest first, and any stops at the first true. Only their
        // descendants are checked through dispatchBackPressed; the top-level fragments themselves
        // are never asked.
        val backPressHandled =
            supportFragmentManager.fragments.reversed().any { dispatchBackPressed(it) }
        if (!backPressHandled) {
            super.onBackPressed()
        }
    }

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so that every view inflated below uses
        // AppTheme.
        setTheme(R.style.AppTheme)
        MainApplication.instance.registerCallbacks(this)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        // Runs after binding is set and before mainViewModel exists.
        initViews()
        // Scoped to the activity's viewModelStore, so the same instance survives configuration
        // changes.
        mainViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(MainViewModel::class.java)
        mainViewModel.themeLiveData.value = theme
        // ScreenObserver and ViewStateObserver receive this activity plus a fixed integer each.
        mainViewModel.errorEvent.observe(this, ScreenObserver(this, 12))
        mainViewModel.internetAvailable.observe(this, ViewStateObserver(this, 19))

        mainViewModel.loadingLiveData.observe(
            this,
            Observer {
            }
        )

        mainViewModel.messageEvent.observe(
            this,
            Observer { appMessage ->
                router.showToast(appMessage)
            }
        )

        // Needs binding to exist, because the handler writes the top inset onto binding.titleTv.
        binding.frameContainer.applyWindowInsets(MainActivityInsetsHandler(this))
        mainViewModel.completionEvent.observe(
            this,
            Observer {
                // Any completion event ends the activity, whatever its value.
                finish()
            }
        )

        mainViewModel.statusCodes.observe(
            this,
            Observer { destinationId ->
                getNavController().navigate(destinationId)
            }
        )

        mainViewModel.deepLinkResult.observe(
            this,
            Observer { event ->
                event?.let { DeepLinkNavigator.navigate(getNavController(), it, this) }
            }
        )
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            // readDeepLink runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it finishes. The new intent's extras travel with the link.
            val onDeepLink: (Uri?) -> Unit = { link ->
                lifecycleScope.launch { mainViewModel.readDeepLink(link, intent.extras) }
            }
            // The lookup is asynchronous, so both listeners fire after super.onNewIntent has
            // returned. Each listener gets the same callback and the intent.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(DeepLinkSuccessCallback(onDeepLink, intent))
                .addOnFailureListener(DeepLinkErrorCallback(onDeepLink, intent))
        }
        super.onNewIntent(intent)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Runs for every touch, key or trackball event dispatched to the activity.
        binder.resetAttempts()
    }

    /**
     * Walks BaseFragment children newest first, depth first; other children and their subtrees
     * are skipped. A fragment with no such children returns false. So true comes only from a quiz
     * completion descendant.
     */
    fun dispatchBackPressed(fragment: Fragment): Boolean {
        for (childFragment in fragment.childFragmentManager.fragments.reversed()) {
            if (childFragment is BaseFragment) {
                val backPressHandled = dispatchBackPressed(
                    fragment = childFragment
                )
                if (backPressHandled) {
                    return true
                } else if (childFragment.isQuizCompletion()) {
                    return true
                }
            }
        }
        return false
    }

    fun getNavController(): NavController {
        // Throws IllegalStateException if mainNavHostFragment is not in the current layout or has
        // no NavController.
        return findNavController(R.id.mainNavHostFragment)
    }
}
