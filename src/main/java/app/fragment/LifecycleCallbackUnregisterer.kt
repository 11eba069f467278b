package app.fragment

import android.app.Application
import androidx.fragment.app.Fragment

/** Lambda adapter that unregisters an Activity lifecycle callback from a Fragment's Application. */
internal class LifecycleCallbackUnregisterer(
    private val callbacks: Application.ActivityLifecycleCallbacks,
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // Does nothing when the fragment has no activity, because both lookups are null-safe.
        fragment.activity?.application?.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
