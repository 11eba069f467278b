/*
 * Ties app-wide background work and passcode gating to the activity lifecycle. Creating the first
 * activity opens a Main-dispatcher scope and launches the jobs: push subscription, streams,
 * force-update check, passcode trigger, auth-failure listener and night mode. Destroying the last
 * activity flushes analytics and cancels the jobs. Resume and pause maintain resumedCount and
 * currentActivity, so checkPasscodeNavigation acts only while an activity is resumed and otherwise
 * leaves pendingNavigation set for the next resume.
 */
package app.lifecycle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.di.component2.NotificationService
import app.di.component2.PreferenceService
import app.di.component2.SessionLockService
import app.di.component2.SupportService
import app.intent.IntegerFilter
import app.intent.IntentFactory
import app.presentation.ActivityLifecycleAdapter
import app.presentation.error.ErrorListener
import app.theme.NightModeMapper
import app.ui.util.FlowExtensions.retryByTime
import io.intercom.android.sdk.activities.IntercomMessengerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import app.ui.base.BaseActivity

class MainLifecycleCallbacks(
    private val chatUpdates: NotificationService,
    private val forceUpdateChecker: SessionLockService,
    internal val navigator: AuthService,
    private val intentFactory: IntentFactory,
    private val passcodeChecker: IntegerFilter,
    internal val errorLogger: ErrorListener,
    private val colorMode: PreferenceService,
    private val analytics: EventTracker,
    internal val featureFlags: SupportService
) : ActivityLifecycleAdapter() {

    /**
     * Null until the first activity is created, and launch does nothing while it is null. A later
     * first creation replaces the cancelled scope.
     */
    private var scope: CoroutineScope? = null
    /**
     * Activities created minus activities destroyed. Example: A created (1), B created (2), A
     * destroyed (1), B destroyed (0) tears everything down.
     */
    var startedCount = 0
        private set
    private var resumedCount = 0
    var currentActivity: Activity? = null
        private set
    internal var passcodeRequired = false
    private var pendingNavigation = false

    /**
     * Exceptions go to errorLogger instead of the scope, whose plain Job would otherwise cancel
     * every sibling job.
     */
    private fun launch(block: suspend () -> Unit) {
        scope?.launch {
            try {
                block()
            } catch (e: Throwable) {
                errorLogger.handle(e)
            }
        }
    }

    // Deferred until an activity is resumed
    fun checkPasscodeNavigation() {
        // The if's value becomes pendingNavigation. It is true when nothing is resumed, so
        // onActivityResumed retries. It is false once a check ran, even if no branch acted.
        pendingNavigation = if (resumedCount > 0) {
            val activity = currentActivity
            if (activity is BaseActivity) {
                val controller = activity.getNavController()
                // The passcode graph opens only if passcodeChecker accepts the current destination
                // id, which may be null, and passcodeRequired is true; otherwise the session is
                // cleared. Single-top avoids stacking a second copy.
                if ((passcodeChecker.test(controller.currentDestination?.id)
                            && passcodeRequired)
                ) {
                    val bundle = bundleOf("user_identifier" to PasscodeAuthType.LOGIN)
                    (currentActivity as BaseActivity).getNavController().navigate(
                        R.id.feature_passcode_graph,
                        bundle,
                        NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setEnterAnim(R.anim.new_flow_enter)
                            .setExitAnim(R.anim.new_flow_exit)
                            .setPopEnterAnim(R.anim.new_flow_pop_enter)
                            .setPopExitAnim(R.anim.new_flow_pop_exit)
                            .build()
                    )
                } else {
                    navigator.clearSession()
                }
            } else if (activity is IntercomMessengerActivity) {
                navigator.clearSession()
            }
            false
        } else {
            true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (++startedCount == 1) {
            scope = CoroutineScope(Dispatchers.Main)
            launch {
                SubscribePushesJob(this@MainLifecycleCallbacks)()
            }
            launch {
                // Collected only for side effects; every element is discarded.
                chatUpdates.observeNotifications().retryByTime(15).collect { }
            }
            launch {
                analytics.observePendingEvents().retryByTime(15).collect { }
            }
            launch {
                if (forceUpdateChecker.isSessionExpired()) {
                    // currentActivity is null before the first resume, so the activity being
                    // created is used.
                    val current = currentActivity ?: activity
                    val intent = intentFactory.forceUpdateIntent(current!!)
                    // CLEAR_TASK together with NEW_TASK removes the existing task, leaving the
                    // force-update screen as the only activity.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    // Before the first resume, the created activity starts the intent.
                    current!!.startActivity(intent)
                }
            }
            launch {
                // Emits true only once both streams have emitted and their latest values are
                // non-null. A false marks navigation as pending instead of checking.
                combine(colorMode.observeConsent(), featureFlags.observePassAndAuth()) { l, r ->
                    l != null && r != null
                }.collect {
                    if (!it) {
                        pendingNavigation = true
                    } else {
                        checkPasscodeNavigation()
                    }
                }
            }
            launch {
                // Ignored while the loading screen is showing or the messenger is current. With no
                // current activity, nothing is checked or marked pending.
                navigator.observeAuthFailure().collect {
                    val current = currentActivity as? BaseActivity
                    if (current != null && current.getNavController().currentDestination?.id == R.id.loading_screen) {
                        return@collect
                    }
                    if (currentActivity is IntercomMessengerActivity) {
                        return@collect
                    }
                    currentActivity?.let { withContext(Dispatchers.Main) { checkPasscodeNavigation() } }
                }
            }
            launch {
                // first() reads the value once, so later changes are not applied here.
                AppCompatDelegate.setDefaultNightMode(NightModeMapper.toNightMode(colorMode.observeConsent().first()))
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (--startedCount == 0) {
            analytics.flush()
            currentActivity = null
            scope?.cancel()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Set only on resume and not cleared on pause, so it can point at a paused activity until
        // another one resumes.
        resumedCount++
        currentActivity = activity
        if (pendingNavigation) {
            checkPasscodeNavigation()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
    }
}
