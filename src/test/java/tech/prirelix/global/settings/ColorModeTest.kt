package tech.prirelix.global.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.time.Duration

/**
 * A signed-in customer opens the menu from the home avatar, goes to settings, then to the colour
 * mode, and picks dark: the app's night mode follows.
 */
@RunWith(AppTestRunner::class)
class ColorModeTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        find(activity, id).performClick()
        AppHost.settle(activity)
    }

    /** The view with this id in the activity or in any shown fragment's view or dialog window. */
    private fun find(activity: MainActivity, id: Int): View {
        fun inFragments(fm: androidx.fragment.app.FragmentManager): View? {
            for (f in fm.fragments) {
                val v = (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.findViewById<View>(id)
                    ?: f.view?.findViewById(id) ?: inFragments(f.childFragmentManager)
                if (v != null) return v
            }
            return null
        }
        return activity.findViewById(id) ?: inFragments(activity.supportFragmentManager) ?: error("no view " + activity.resources.getResourceEntryName(id))
    }

    @Test
    fun darkModeIsChosen() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.fourthItem)
        assertEquals(AppHost.describeDestination(activity), R.id.settingsFragment, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.colorModeLayout)
        assertEquals(AppHost.describeDestination(activity), R.id.colorModeFragment, AppHost.currentDestination(activity)!!.id)

        // The new mode is stored, then applied; applying it recreates the activity, so the looper
        // is run here rather than through the old activity.
        activity.findViewById<View>(R.id.iconView)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
