/*
 * Supplies empty bodies for the paused, resumed, started, save-state and stopped callbacks, so
 * subclasses need to implement only onActivityCreated and onActivityDestroyed.
 */
package app.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
}
