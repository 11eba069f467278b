package tech.prirelix.global

import androidx.navigation.NavGraph
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner

/**
 * Starts the app as the README's start command does (InjectorApplication, MainActivity, the
 * backend stand-in) and follows the splash on a fresh install: no session is stored, so it sends
 * the user to sign in.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.startForApp(0)
    }

    @After
    fun stopBackend() {
        backend.shutdown()
    }

    @Test
    fun freshInstallGoesFromSplashToSignIn() {
        val activity = AppHost.start()

        val destination = AppHost.currentDestination(activity)!!
        assertNotEquals(R.id.splashFragment, destination.id)
        val authGraph = destination.parent as NavGraph
        assertEquals(R.id.feature_auth_graph, authGraph.id)
        assertEquals(authGraph.startDestinationId, destination.id)
    }
}
