package tech.prirelix.global.education

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import runner.AppHost
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/** Steps of the education tests: the way from the start to the hub, and a tap on a shown text. */
object Hub {
    /** Starts the app as the returning customer, unlocks it and opens education from home's dashboard. */
    fun open(): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.icon).performClick()   // home's dashboard tab
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.notificationsCl).performClick()   // the dashboard's education tile
        AppHost.settle(activity)
        return activity
    }

    private fun textView(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row that shows [text]. */
    fun clickText(activity: MainActivity, text: String) {
        var v: View? = textView(activity.window.decorView, text) ?: error("no '$text' in " + AppHost.visibleTexts(activity))
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHost.settle(activity)
    }
}
