package tech.prirelix.global.signin

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R

/**
 * Sign-up up to the biometrics offer, where the new customer turns biometrics on (the system prompt
 * is answered by a finger: the passcode is encrypted with the key store's key and kept). On the
 * next start the passcode screen raises the prompt by itself; the finger decrypts the kept passcode,
 * the backend accepts it and the sign-up goes on past the unlock.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp", shadows = [BiometricUnlockTest.Finger::class])
class BiometricUnlockTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    /** The system's biometric prompt: it keeps what the app asked with, and a touch answers it. */
    @Implements(BiometricPrompt::class)
    class Finger {
        companion object {
            var pending: (() -> Unit)? = null

            fun touch(activity: MainActivity) {
                pending!!.also { pending = null }.invoke()
                AppHost.settle(activity)
            }
        }

        @Implementation
        protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
            pending = { executor.execute { callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto), ClassParameter.from(Int::class.javaPrimitiveType, 2))) } }
        }
    }

    @Test
    fun biometricsTurnedOnAtSignUpUnlockTheNextStart() {
        var activity = AppHost.start()
        click(activity, activity.findViewById(R.id.countryNationalityAtv))
        click(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        click(activity, activity.findViewById(R.id.saveButton))
        activity.findViewById<EditText>(R.id.emailEt).setText("ines@example.org")
        listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.thirdCheckBox).forEach { activity.findViewById<CheckBox>(it).isChecked = true }
        click(activity, activity.findViewById(R.id.submitButton))
        editTextIn(activity.findViewById(R.id.phoneInput)).setText("447400765432")
        click(activity, activity.findViewById(R.id.submitButton))
        type(activity, backend.state().lastOtpCode("+447400765432"))
        type(activity, "3719")
        type(activity, "3719")
        assertEquals(AppHost.describeDestination(activity), R.id.authBiometricFragment, AppHost.currentDestination(activity)!!.id)

        click(activity, activity.findViewById(R.id.useFaceIdBtn))
        Finger.touch(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.nameFragment, AppHost.currentDestination(activity)!!.id)
        // The user touches the screen once, then leaves the app alone for over a minute: the session locks.
        activity.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        activity = AppHost.start()
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        assertNotNull("the unlock screen raised no biometric prompt", Finger.pending)
        Finger.touch(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.nameFragment, AppHost.currentDestination(activity)!!.id)
    }

    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    private fun type(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.pinView).setText(text)
        AppHost.settle(activity)
    }

    private fun editTextIn(view: View): EditText = view as? EditText
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { editTextIn(view.getChildAt(it)) }.getOrNull() }
}
