/*
 * Base for the app's screens: on each view it applies system bar insets as padding, registers with
 * FragmentWatcher and fills in a theme background when the view has none. Each resume and pause
 * reports screen through listenerRegistry, which must be set under one of its names before the
 * first resume. On every resume the status and navigation bars are restyled for the current night
 * mode. Back, up and leave-flow helpers run through the activity or the NavController, and
 * handleActivityResult and isQuizCompletion are the hooks BaseActivity calls.
 */
package app.ui.base

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.di.component2.EventTracker
import app.fragment.FragmentWatcher
import app.fragment.navigateToDestination
import app.fragment.setDarkStatusBar
import app.fragment.setLightStatusBar
import app.ui.util.ThemeUtils
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import tech.prirelix.global.R

abstract class BaseFragment : Fragment() {

    /**
     * Not injected here. It must be assigned, directly or through one of the aliases below, before
     * onResume, or the lateinit read throws.
     */
    lateinit var listenerRegistry: EventTracker

    /** Screens set the tracker under these names too; each one is the listenerRegistry. */
    var eventTracker: EventTracker
        get() = listenerRegistry
        set(value) {
            listenerRegistry = value
        }

    var screenTracker: EventTracker
        get() = listenerRegistry
        set(value) {
            listenerRegistry = value
        }

    var analyticsTracker: EventTracker
        get() = listenerRegistry
        set(value) {
            listenerRegistry = value
        }

    var fragmentHelper: EventTracker
        get() = listenerRegistry
        set(value) {
            listenerRegistry = value
        }

    /**
     * Subclasses set it to false to keep the view's background untouched.
     */
    var applyBackground: Boolean = true

    fun navigateToFaq() {
        navigateToDestination(R.id.feature_faq_graph)
    }

    override fun onPause() {
        super.onPause()
        // A null screen makes the elvis return early, so nothing is tracked.
        listenerRegistry.trackScreen(screen = screen ?: return)
    }

    override fun onResume() {
        super.onResume()
        screen?.let { listenerRegistry.trackEvent(screen = it) }
        // Runs on every resume, so the bars are restyled whenever the screen comes back to the
        // front.
        updateSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied before the background step; subclasses can change the padding by
        // overriding applyInsets.
        applyInsets(view)
        FragmentWatcher.register(fragment = this)
        // A background set in the layout is kept; only views without one get the theme's
        // colorBackground.
        if (applyBackground && view.background == null) {
            view.setBackgroundColor(
                ThemeUtils.getThemeColorFromTheme(
                    requireActivity().theme,
                    android.R.attr.colorBackground
                )
            )
        }
    }

    open fun applyInsets(view: View) {
        view.applyWindowInsets(object : (View, WindowInsetsCompat) -> WindowInsetsCompat {
                override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                    view.setPadding(
                        insets.systemBarsLeft,
                        insets.systemBarsTop,
                        insets.systemBarsRight,
                        insets.systemBarsBottom
                    )
                    // Consuming the insets stops the child views from receiving them again.
                    return WindowInsetsCompat.CONSUMED
                }
            }
        )
    }

    abstract val screen: Screen?

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // False lets BaseActivity go on to the next fragment and finally to its own handling.
        return false
    }

    /**
     * BaseActivity treats a quiz completion screen as handling the back press itself;
     * QuizCompletionFragment answers true.
     */
    open fun isQuizCompletion() = false

    open fun updateSystemBars() {
        val window = requireActivity().window
        val currentNightMode =
            window.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isNightMode = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
        if (isNightMode) {
            window.setDarkStatusBar()
        } else {
            window.setLightStatusBar()
        }

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light status bar appearance, meaning dark icons, is used only outside night mode.
        insetsController.isAppearanceLightStatusBars = !isNightMode
        window.navigationBarColor = Color.TRANSPARENT
    }

    fun goBack() {
        // Goes through the activity's back handling; in a BaseActivity the hosted fragments are
        // offered the press first.
        requireActivity().onBackPressed()
    }

    /** Goes up one level in the navigation graph. */
    fun navigateUp() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Leaves the feature flow the screen belongs to (its nested graph); a screen that is not in a
     * nested graph just goes up.
     */
    fun finishModule() {
        val navController = NavHostFragment.findNavController(this)
        // The parent of the current destination is the graph that holds it; with no current
        // destination, flow is null.
        val flow = navController.currentDestination?.parent
        // A graph with no parent is the root graph, so the code goes up instead. popBackStack with
        // inclusive true removes the nested graph and every destination above it; if that graph is
        // not on the back stack it returns false, and navigateUp runs instead.
        if (flow?.parent == null || !navController.popBackStack(flow.id, true)) {
            navController.navigateUp()
        }
    }

    /** The toolbars' back arrow; goes back like the system back key. */
    fun onBackPressed() {
        goBack()
    }

    /** Pads a view by all four system bar insets and consumes them, like the default applyInsets. */
    object InsetsListener : (View, WindowInsetsCompat) -> WindowInsetsCompat {
        override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            view.setPadding(
                insets.systemBarsLeft,
                insets.systemBarsTop,
                insets.systemBarsRight,
                insets.systemBarsBottom
            )
            return WindowInsetsCompat.CONSUMED
        }
    }
}
