package tech.prirelix.global

import android.app.Application
import app.core.di.AppModule
import app.core.di.GsonModule
import app.core.di.ModuleFactory
import app.core.di.PreferencesModule
import app.di2.AppComponent
import backend.BackendServer
import delegate.DataModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import notification.NotificationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import runner.SoftwareKeyStore

/**
 * The app's own auth repository, built by the data component as InjectorApplication builds it,
 * talks to the backend stand-in: a sign-up session is opened, a phone number is given and the
 * SMS code that the stand-in stored for it verifies the phone of that customer; a wrong code is
 * refused and leaves the phone unverified.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        SoftwareKeyStore.install()
        backend = BackendServer.startForApp(0)
    }

    @After
    fun stopBackend() {
        backend.shutdown()
    }

    private fun dataComponent() = AppComponent(
        appContext = AppModule(RuntimeEnvironment.getApplication()),
        featureRegistry = ModuleFactory(),
        gsonConverter = GsonModule(),
        notificationManager = NotificationModule(),
        storage = PreferencesModule(),
        dateParser = DataModule(),
        httpClient = NetworkModule(),
        threadManager = NotificationModule(),
    )

    @Test
    fun phoneCodeIssuedByOneRequestVerifiesInTheNext() = runBlocking {
        val auth = dataComponent().authApi()
        auth.updatePushToken(null)
        val userId = auth.observeToken().first()
        assertNotNull(userId)
        val otp = auth.verifyLoginOtp("+44", "7700900123")
        val code = backend.state().lastOtpCode("+447700900123")

        val wrong = runCatching { auth.resetPassword(if (code == "000000") "111111" else "000000", otp.otpId) }
        assertTrue(wrong.isFailure)
        assertNull(backend.state().customerByPhone("+44", "7700900123"))

        auth.resetPassword(code, otp.otpId)
        assertEquals(userId, backend.state().customerByPhone("+44", "7700900123").userId)
        assertEquals(userId, auth.observeToken().first())
    }
}
