package tech.prirelix.global.settings

import android.content.Intent
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.faq.FAQActivity
import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity

/**
 * When the app starts it asks the backend for the lowest version it still serves: an app older
 * than that opens the forced update screen, whose help item opens the help; an app that is new
 * enough goes on to the passcode.
 */
@RunWith(AppTestRunner::class)
class ForceUpdateTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown(); backend.state().minimumAppVersion = "1.0.0" }
    }

    private fun forceUpdateStarted(): Intent? =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }

    @Test
    fun anOlderAppMustUpdate() {
        ReturningUser.create(backend)
        backend.state().minimumAppVersion = "1.2.0"
        AppHost.start()
        val intent = forceUpdateStarted()
        assertNotNull(intent)

        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup()
        assertNotNull(screen.get().findViewById<android.view.View>(R.id.updateBtn))
        // Its help item opens the help (FAQ).
        screen.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.helpMenuItem, 0)
        assertEquals(FAQActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        screen.pause().stop().destroy()
    }

    @Test
    fun aCurrentAppGoesOn() {
        ReturningUser.create(backend)
        backend.state().minimumAppVersion = "1.0.1"
        val activity = AppHost.start()
        assertNull(forceUpdateStarted())
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
    }
}
