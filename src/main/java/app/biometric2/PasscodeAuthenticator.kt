/*
 * Keeps one AES-256 GCM key in the Android Keystore that works only after the user authenticates,
 * and uses it to encrypt a string into a BiometricCredential or decrypt one back. encrypt and
 * showPrompt both fetch or create the key, initialise a cipher and pass it to showBiometricPrompt,
 * which binds it to the prompt as a CryptoObject. The cipher finishes only in the success
 * callback, once authentication has unlocked it, and AuthCallback routes the prompt's errors to
 * cancel or error. The IV made during encryption is stored with the ciphertext and must come back
 * to showPrompt.
 */
package app.biometric2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.logging.Logger
import credentials.BiometricCredential
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import tech.prirelix.global.R

/**
 * Alias of the only key. Deleting it and generating a new one leaves every earlier credential
 * undecryptable.
 */
private const val KEY_ID = "passcode"
private const val KEY_ALGO = "AES"
private const val KEY_BLOCKMODE = "GCM"
private const val KEY_PADDING = "NoPadding"
/**
 * Resolves to AES/GCM/NoPadding. GCM needs no padding and appends its authentication tag to the
 * ciphertext.
 */
private const val KEY_TRANSFORMATION = "$KEY_ALGO/$KEY_BLOCKMODE/$KEY_PADDING"
private const val KEY_PROVIDER = "AndroidKeyStore"
private const val KEY_SIZE = 256

open class PasscodeAuthenticator () : BiometricAuthenticator {

    override fun showPrompt(
        title: String,
        subtitle: String,
        fragment: Fragment,
        negativeText: String,
        onCancel: () -> Unit,
        onError: () -> Unit,
        ciphertext: ByteArray,
        iv: ByteArray,
        onSuccess: (plainText: String) -> Unit
    ) {
        val cipher = Cipher.getInstance(KEY_TRANSFORMATION)

        // If fetching or creating the key throws, the entry is deleted and a key is made once
        // more. A second failure propagates to the caller, and a new key cannot decrypt older
        // ciphertext.
        val key = try{
            getOrCreateKey()
        } catch (e: Exception) {
            val keystore = KeyStore.getInstance(KEY_PROVIDER)
            keystore.load(null)
            try {
                keystore.deleteEntry(KEY_ID)
            } catch (e: KeyStoreException) {}

            getOrCreateKey()
        }

        val cipherTemp: Cipher? = try {
            // 128 is the GCM tag length in bits, and iv must be the one saved in the credential at
            // encryption time.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            onError()
            null
        }

        if (cipherTemp != null){
            showBiometricPrompt(cipherTemp, title, subtitle, fragment, negativeText, onCancel, onError) {
                try {
                    // doFinal checks the GCM tag, so a wrong IV, altered ciphertext or replaced
                    // key throws here and ends in onError.
                    val plaintextCipher = it.cryptoObject?.cipher
                    val plaintext = plaintextCipher?.doFinal(ciphertext)
                    // When the result carries no crypto object, neither onSuccess nor onError is
                    // called.
                    if (plaintext != null ) {
                        onSuccess(String(plaintext, Charset.forName("UTF-8")))
                    }
                }catch (t: Throwable) {
                    Logger.d(t)
                    onError()
                }
            }
        }
    }

    override fun encrypt(
        title: String,
        subtitle: String,
        fragment: Fragment,
        negativeText: String,
        onCancel: () -> Unit,
        onError: () -> Unit,
        plaintext: String,
        onSuccess: (credential: BiometricCredential) -> Unit
    ) {
        val cipher = Cipher.getInstance(KEY_TRANSFORMATION)

        try {
            // No IV is supplied, so the provider picks a fresh random one, which is read later
            // from cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, this.getOrCreateKey())
        } catch (e: GeneralSecurityException) {
            // In case the key was invalidated
            val keystore = KeyStore.getInstance(KEY_PROVIDER)
            keystore.load(null)
            try {
                keystore.deleteEntry(KEY_ID)
            } catch (ks: KeyStoreException) {}
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        } catch (e: IllegalStateException) {
            onError()
            return
        }

        showBiometricPrompt(cipher, title, subtitle, fragment, negativeText, onCancel, onError) {
            // The result includes the GCM tag, and nothing is called when the result has no crypto
            // object.
            val cipherText = it.cryptoObject?.cipher?.doFinal(plaintext.toByteArray(Charsets.UTF_8))
            if (cipherText != null) {
                // cipher.iv is the IV chosen at init, and decrypt needs it alongside the
                // ciphertext.
                onSuccess(
                    BiometricCredential(
                        cipherText,
                        cipher.iv
                    )
                )
            }
        }
    }

    override fun isAvailable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Returns true only when canAuthenticate reports exactly 0 for flags 15; every other
        // status gives false.
        val availability = biometricManager.canAuthenticate(15)
        return availability == 0
    }

    private fun showBiometricPrompt(
        cipher: Cipher,
        title: String,
        subtitle: String,
        fragment: Fragment,
        negativeText: String,
        onCancel: () -> Unit,
        onError: () -> Unit,
        onResult: (result: BiometricPrompt.AuthenticationResult) -> Unit
    ) {
        val context = fragment.requireContext()
        // Callbacks run on the main thread.
        val executor: Executor = ContextCompat.getMainExecutor(context)
        // Invalid arguments (an empty title or negative text) make build() throw
        // IllegalArgumentException before anything is shown.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeText)
            .build()
        val crypto = BiometricPrompt.CryptoObject(cipher)
        val prompt = BiometricPrompt(fragment, executor, AuthCallback(onCancel, onError, onResult))
        // A fragment manager whose state is already saved only logs inside the library; the
        // caller then gets neither a result nor an error.
        prompt.authenticate(promptInfo, crypto)
    }

    private class AuthCallback(
        private val onCancel: () -> Unit,
        private val onError: () -> Unit,
        private val onResult: (result: BiometricPrompt.AuthenticationResult) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // User cancel, timeout and the negative button count as cancel. The listed hardware,
            // lockout, enrolment and processing codes count as error, and any other code calls
            // neither callback.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_TIMEOUT,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    return onCancel()
                }
                BiometricPrompt.ERROR_HW_NOT_PRESENT,
                BiometricPrompt.ERROR_HW_UNAVAILABLE,
                BiometricPrompt.ERROR_LOCKOUT,
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                BiometricPrompt.ERROR_NO_BIOMETRICS,
                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
                BiometricPrompt.ERROR_NO_SPACE,
                BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                BiometricPrompt.ERROR_VENDOR -> {
                    return onError()
                }
            }
        }
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onResult(result)
        }
    }

    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(KEY_PROVIDER)
        keyStore.load(null)

        val key = keyStore.getKey(KEY_ID, null)
        // Reuses the stored key when present; otherwise generates one inside the keystore under
        // KEY_ID.
        return key?.let { it as SecretKey } ?: run {
            val parameterSpec = KeyGenParameterSpec.Builder(
                KEY_ID,
                KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT
            ).apply {
                setBlockModes(KEY_BLOCKMODE)
                setEncryptionPaddings(KEY_PADDING)
                setKeySize(KEY_SIZE)
                // With no validity window set, each encrypt or decrypt needs its own
                // authentication, which is why the cipher goes through a CryptoObject.
                setUserAuthenticationRequired(true)
            }.build()
            val keyGenerator = KeyGenerator.getInstance(KEY_ALGO, KEY_PROVIDER)
            keyGenerator.init(parameterSpec)
            keyGenerator.generateKey()
        }
    }
}
