package tech.prirelix.global.rewards

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import runner.AppHost
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/** Helpers of this folder's tests: unlocking as the returning customer and tapping views. */
object Dashboard {
    /** Starts the app as the returning customer, unlocks it and opens home's dashboard tab. */
    fun open(): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        tap(activity, activity.findViewById(R.id.icon))
        return activity
    }

    fun tap(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    fun shownEditText(activity: MainActivity): EditText =
        find(activity.window.decorView) { it is EditText } as EditText

    fun destination(activity: MainActivity): Int = AppHost.currentDestination(activity)!!.id
}
