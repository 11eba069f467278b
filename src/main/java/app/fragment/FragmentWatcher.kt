package app.fragment

import androidx.fragment.app.Fragment
import app.logging.Logger

/** Logs each fragment whose view comes up, so the log shows the path through the screens. */
object FragmentWatcher {

    fun register(fragment: Fragment) {
        Logger.d("Fragment view created: %s", fragment.javaClass.simpleName)
    }
}
