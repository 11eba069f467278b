/*
 * Hooks one shared set of fragment lifecycle callbacks into each activity's fragment manager for
 * that activity's lifetime. Activities that are not FragmentActivity fail the safe cast and are
 * skipped.
 */
package app.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.presentation.ActivityLifecycleAdapter

/** Registers the given fragment lifecycle callbacks on each FragmentActivity's fragment manager while it exists. */
internal class FragmentManagerRegistrar(
    private val observer: FragmentManager.FragmentLifecycleCallbacks,
) : ActivityLifecycleAdapter() {
    /**
     * Passing true also delivers events for child fragments nested inside the activity's
     * fragments.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(observer, true)
    }

    /**
     * Unregistering on destroy stops the dead activity's manager from holding the observer.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(observer)
    }
}
