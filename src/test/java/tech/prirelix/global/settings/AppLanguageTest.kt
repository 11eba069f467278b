package tech.prirelix.global.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.time.Duration

/**
 * A signed-in customer opens settings from the home menu, then the app language, stops following
 * the phone's language and picks Polish: the choice is stored, the app's locale follows, and the
 * language menu shows it when the app is opened again.
 */
@RunWith(AppTestRunner::class)
class AppLanguageTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        find(activity, id).performClick()
        AppHost.settle(activity)
    }

    private fun textView(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), text)?.let { return it }
        return null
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
    fun polishIsChosen() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.fourthItem)
        click(activity, R.id.supportLayout)
        click(activity, R.id.appLanguageLayout)
        assertEquals(AppHost.describeDestination(activity), R.id.appLanguageFragment, AppHost.currentDestination(activity)!!.id)

        click(activity, R.id.followSmsSwitch)
        // The chosen row is stored as the app language; the activity is then recreated, so the
        // looper is run here rather than through the old activity.
        (textView(activity.window.decorView, "Settings label polish") ?: error(AppHost.visibleTexts(activity).toString())).performClick()
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + 10_000
        while (app.resources.configuration.locales[0].language != "pl" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals("pl", app.getSharedPreferences("LOCALE_PREF", 0).getString("PREF_KEY_LANGUAGE", null))
        assertEquals("pl", app.resources.configuration.locales[0].language)

        // Once the recreated activity is up, the app is opened again: the language menu shows the
        // stored choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val again = AppHost.start()
        click(again, R.id.avatarIv)
        click(again, R.id.fourthItem)
        click(again, R.id.supportLayout)
        assertTrue(AppHost.visibleTexts(again).toString(), "Settings label polish" in AppHost.visibleTexts(again))
    }
}
