package app.security2

import android.content.Context
import android.os.Build
import android.util.Base64
import api.VersionApi
import app.api.LocalStateApi
import credentials.BiometricCredential
import data.preference.SecurityPreference
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import models.Version
import retrofit2.Retrofit

/**
 * Local security state of this installation: the device checks run at start (root, emulator),
 * the passcode encrypted behind biometrics, the passcode-accepted flag kept by SecurityTimer,
 * and the installed app version against the minimum version the backend asks for.
 */
class LocalStateRepository(
    private val context: Context,
    private val securityTimer: SecurityTimer,
    private val securityPreference: SecurityPreference,
    serviceLocator: Retrofit,
) : LocalStateApi {

    private val versionApi = serviceLocator.create(VersionApi::class.java)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var lockJob: Job? = null

    /**
     * Length of the SMS codes the backend sends.
     */
    override fun observeBadgeCount(): Flow<Int> = flowOf(OTP_CODE_LENGTH)

    /**
     * User activity: the accepted passcode stays valid for another minute from now.
     */
    override fun resetState() {
        lockJob?.cancel()
        if (securityTimer.accepted.get()) {
            lockJob = scope.launch { securityTimer.postponePasscodeCheck() }
        }
    }

    /**
     * True on an emulator.
     */
    override suspend fun isOnboardingDone(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.HARDWARE == "goldfish" ||
            Build.HARDWARE == "ranchu" ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            Build.PRODUCT == "sdk" ||
            Build.PRODUCT == "google_sdk" ||
            Build.PRODUCT.startsWith("sdk_gphone")

    /**
     * The passcode encrypted behind the biometric prompt, or null when biometrics are off.
     */
    override fun observeOnboardingStep(): Flow<BiometricCredential?> =
        securityPreference.store.observe {
            val cipherText = getString(KEY_CIPHER_TEXT, null)
            val iv = getString(KEY_IV, null)
            if (cipherText != null && iv != null) {
                BiometricCredential(
                    Base64.decode(cipherText, Base64.NO_WRAP),
                    Base64.decode(iv, Base64.NO_WRAP)
                )
            } else null
        }

    /**
     * True on a rooted device: an su binary in one of the usual places.
     */
    override suspend fun isFirstLaunch(): Boolean =
        SU_PATHS.any { File(it).exists() }

    override suspend fun saveOnboardingStep(step: BiometricCredential) {
        securityPreference.store.update {
            putString(KEY_CIPHER_TEXT, Base64.encodeToString(step.cipherText, Base64.NO_WRAP))
            putString(KEY_IV, Base64.encodeToString(step.iv, Base64.NO_WRAP))
        }
    }

    /**
     * Back in the app where no passcode is needed: no lock is pending.
     */
    override fun clearLocalState() {
        lockJob?.cancel()
        lockJob = null
    }

    /**
     * Turns biometrics off: the encrypted passcode is removed.
     */
    override suspend fun loadLocalState() {
        securityPreference.store.update {
            remove(KEY_CIPHER_TEXT)
            remove(KEY_IV)
        }
    }

    /**
     * Locks the session: the passcode is asked for again.
     */
    override fun markOnboardingDone() {
        lockJob?.cancel()
        securityTimer.accepted.set(false)
        securityTimer.acceptedEvents.tryEmit(Unit)
    }

    /**
     * Whether the passcode was accepted and the session is still unlocked.
     */
    override fun observeFirstLaunch(): Flow<Boolean> =
        securityTimer.acceptedEvents
            .onStart { emit(Unit) }
            .map { securityTimer.accepted.get() }

    /**
     * The minimum app version the backend accepts.
     */
    override suspend fun getWidgetState(): Version =
        parseVersion(versionApi.getVersion("ANDROID").version)

    /**
     * The installed app version.
     */
    override suspend fun getWidgetConfig(): Version =
        parseVersion(
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )

    private fun parseVersion(text: String?): Version {
        val parts = text.orEmpty().split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        return Version(
            parts.getOrElse(0) { 0 },
            parts.getOrElse(1) { 0 },
            parts.getOrElse(2) { 0 }
        )
    }

    private companion object {
        const val OTP_CODE_LENGTH = 6
        const val KEY_CIPHER_TEXT = "biometric_cipher_text"
        const val KEY_IV = "biometric_iv"
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/su/bin/su"
        )
    }
}
